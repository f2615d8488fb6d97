/*
 * Checks OctopusReturnActivity, which receives a return link and passes it on to MainActivity
 * before finishing. When MainActivity.mainTaskId names a task found among the ActivityManager's
 * app tasks, the link goes to MainActivity without FLAG_ACTIVITY_NEW_TASK and without the incoming
 * extras. With no such task, it starts the launcher alias in a new task. A link to another host
 * starts nothing, and the activity still finishes.
 */
package com.lorrevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppTask;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class OctopusReturnActivityTest {
  private static final Uri RETURN = Uri.parse("lorrevo://octopusPaySuccess?orderId=7001");
  private final Application app = RuntimeEnvironment.getApplication();

  private OctopusReturnActivity open(Uri uri) {
    // The extra lets the tests check that nothing but the action and the link is forwarded.
    Intent link = new Intent(Intent.ACTION_VIEW, uri).putExtra("injected", "x");
    return Robolectric.buildActivity(OctopusReturnActivity.class, link).create().get();
  }

  @Test
  public void returnLinkBringsTheMainTaskForwardAndFinishes() {
    // The same id, 7, goes into mainTaskId and into the shadow task's info, which lets the
    // activity find MainActivity's task among the app tasks.
    MainActivity.mainTaskId = 7;
    ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
    info.taskId = 7;
    info.baseIntent = new Intent().setComponent(new ComponentName(app, MainActivity.class));
    ActivityManager.AppTask mainTask = ShadowAppTask.newInstance();
    shadowOf(mainTask).setTaskInfo(info);
    shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
        .setAppTasks(Collections.singletonList(mainTask));

    OctopusReturnActivity proxy = open(RETURN);

    Intent forwarded = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, forwarded.getAction());
    assertEquals(RETURN, forwarded.getData());
    assertEquals(MainActivity.class.getName(), forwarded.getComponent().getClassName());
    assertNull(forwarded.getExtras());
    // Masking with the flag checks only that bit and ignores any other flags set on the intent.
    assertEquals(0, forwarded.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    assertTrue(proxy.isFinishing());
  }

  @Test
  public void withoutAMainTaskTheLinkStartsANewOne() {
    // -1 matches no task, so the new-task path is taken.
    MainActivity.mainTaskId = -1;
    open(RETURN);

    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(RETURN, started.getData());
    // the enabled launcher entry for MainActivity: the default icon's alias
    assertEquals("com.lorrevo.APP_ICON_DEFAULT", started.getComponent().getClassName());
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
  }

  @Test
  public void aLinkToAnotherHostIsRejected() {
    OctopusReturnActivity proxy = open(Uri.parse("lorrevo://somewhereElse"));

    // Null means no activity was started at all.
    assertNull(shadowOf(app).getNextStartedActivity());
    assertTrue(proxy.isFinishing());
  }
}
