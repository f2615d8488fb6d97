/*
 * Runs OTCMPDSARWorker through WorkManager against the server started in setUp. run stores a
 * DsarRequest, enqueues one-time work that carries only the request's id, and polls until
 * WorkManager reports a finished state. The first test expects success, a toast that counts the
 * purposes, and the request removed from GlobalOptOutStore. The second points the server setting
 * at an address where nothing listens and expects failure after retries, the request's own failure
 * text as the toast, and the request removed as well. tearDown writes the started server's URL
 * back into the setting so an override can't leak into the next test.
 */
package com.lansano.otpublishers.headless.cmp.globaloptout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.lorrevo.MainApplication;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import starts.ManifestProviders;

/**
 * WorkManager, started at the app's start as the manifest asks, runs the global opt-out worker on a
 * stored DSAR request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class OTCMPDSARWorkerTest {
  private Context context;
  private String server;

  @Before
  public void setUp() throws Exception {
    context = RuntimeEnvironment.getApplication();
    server = StandInServer.start().url();
    ManifestProviders.create();
  }

  @After
  public void tearDown() {
    System.setProperty(StandInServer.SETTING, server);
  }

  private WorkInfo run(DsarRequest request) throws Exception {
    GlobalOptOutStore.INSTANCE.saveRequest(context, request);
    // The input data holds only the id under "ot_cmp_dsar_request_id", so the request itself is
    // saved to the store just before. Linear backoff at WorkManager's minimum keeps each retry's
    // wait as short as WorkManager allows.
    OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(OTCMPDSARWorker.class)
        .setInputData(new Data.Builder().putString("ot_cmp_dsar_request_id", request.getId()).build())
        .setBackoffCriteria(BackoffPolicy.LINEAR, OneTimeWorkRequest.MIN_BACKOFF_MILLIS, TimeUnit.MILLISECONDS)
        .build();
    WorkManager.getInstance(context).enqueue(work);
    // WorkManager runs the work on its own threads; a retry waits its backoff on the real clock
    for (int i = 0; i < 300; i++) {
      // Advancing the main looper by a second of its clock runs main-thread work such as the
      // toast. The real 100 ms sleep below lets WorkManager's threads progress, so 300 rounds give
      // them at least 30 s of real time.
      ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
      WorkInfo info = WorkManager.getInstance(context).getWorkInfoById(work.getId()).get();
      // isFinished holds for SUCCEEDED, FAILED and CANCELLED; work that is waiting out a retry's
      // backoff is not finished.
      if (info.getState().isFinished()) {
        ShadowLooper.idleMainLooper();  // the worker's toast
        return info;
      }
      Thread.sleep(100);
    }
    throw new AssertionError("the work did not finish");
  }

  @Test
  public void optOutIsSubmittedAndTheServersAnswerKept() throws Exception {
    WorkInfo info = run(new DsarRequest("r1", "amy@example.com", Arrays.asList("C0002", "C0004"),
        0, false, null, null, false, null, false, "", ""));

    assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
    assertEquals("Your opt-out of 2 purposes has been recorded", ShadowToast.getTextOfLatestToast());
    // Only the length of the stored profile id is pinned, not its value.
    assertEquals(36, GlobalOptOutStore.INSTANCE.getProfileId(context).length());
    assertNull(GlobalOptOutStore.INSTANCE.getRequest(context, "r1"));
  }

  @Test
  public void failedSubmissionIsRetriedUntilTheThirdAttempt() throws Exception {
    System.setProperty(StandInServer.SETTING, "http://127.0.0.1:9");  // nothing listens there
    // a request whose first attempt failed: WorkManager retries the second, the third is the last
    WorkInfo info = run(new DsarRequest("r2", "amy@example.com", Arrays.asList("C0002"),
        1, false, null, null, false, null, false, "We could not record your opt-out", ""));
    assertEquals(WorkInfo.State.FAILED, info.getState());
    assertEquals(2, info.getRunAttemptCount());
    // The toast shows the failure text carried in the request itself.
    assertEquals("We could not record your opt-out", ShadowToast.getTextOfLatestToast());
    // The request is removed after the final failure too, not only after success.
    assertNull(GlobalOptOutStore.INSTANCE.getRequest(context, "r2"));
  }
}
