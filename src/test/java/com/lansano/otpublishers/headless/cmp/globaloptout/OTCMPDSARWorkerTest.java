package com.lansano.otpublishers.headless.cmp.globaloptout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.lorrevo.MainApplication;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** WorkManager runs the global opt-out worker on a stored DSAR request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class OTCMPDSARWorkerTest {
  private Context context;
  private String server;

  @Before
  public void setUp() {
    context = RuntimeEnvironment.getApplication();
    server = StandInServer.start().url();
    // the host's WorkManager in the app's own process, running work on the calling thread
    ShadowApplication.setProcessName(context.getPackageName());
    Configuration config = new Configuration.Builder().setDefaultProcessName(context.getPackageName())
        .setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
    WorkManagerImpl.setDelegate(
        new WorkManagerImpl(context, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
  }

  @After
  public void tearDown() {
    System.setProperty(StandInServer.SETTING, server);
  }

  private WorkInfo run(DsarRequest request) throws Exception {
    GlobalOptOutStore.INSTANCE.saveRequest(context, request);
    OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(OTCMPDSARWorker.class)
        .setInputData(new Data.Builder().putString("ot_cmp_dsar_request_id", request.getId()).build())
        .build();
    WorkManager.getInstance(context).enqueue(work);
    ShadowLooper.idleMainLooper();
    return WorkManager.getInstance(context).getWorkInfoById(work.getId()).get();
  }

  @Test
  public void optOutIsSubmittedAndTheServersAnswerKept() throws Exception {
    WorkInfo info = run(new DsarRequest("r1", "amy@example.com", Arrays.asList("C0002", "C0004"),
        0, false, null, null, false, null, false, "", ""));

    assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
    assertEquals("Your opt-out of 2 purposes has been recorded", ShadowToast.getTextOfLatestToast());
    assertEquals(36, GlobalOptOutStore.INSTANCE.getProfileId(context).length());
    assertNull(GlobalOptOutStore.INSTANCE.getRequest(context, "r1"));
  }

  @Test
  public void failedSubmissionIsRetriedUntilTheThirdAttempt() throws Exception {
    System.setProperty(StandInServer.SETTING, "http://127.0.0.1:9");  // nothing listens there
    WorkInfo first = run(new DsarRequest("r2", "amy@example.com", Arrays.asList("C0002"),
        0, false, null, null, false, null, false, "We could not record your opt-out", ""));
    assertEquals(WorkInfo.State.ENQUEUED, first.getState());
    assertEquals(1, GlobalOptOutStore.INSTANCE.getRequest(context, "r2").getAttempts());

    WorkInfo third = run(new DsarRequest("r2", "amy@example.com", Arrays.asList("C0002"),
        2, false, null, null, false, null, false, "We could not record your opt-out", ""));
    assertEquals(WorkInfo.State.FAILED, third.getState());
    assertEquals("We could not record your opt-out", ShadowToast.getTextOfLatestToast());
    assertNull(GlobalOptOutStore.INSTANCE.getRequest(context, "r2"));
  }
}
