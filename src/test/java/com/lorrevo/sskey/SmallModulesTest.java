/*
 * Calls the SSKey, InAppUpdate, AlgoliaEvent, QueueIt and AkamaiBMP native modules as JavaScript
 * would. The helper call appends a promise to the arguments and returns whichever value settled
 * last. A resolved value is returned as is. A rejection is returned as the error map that
 * PromiseImpl builds, so tests read its "code" key.
 */
package com.lorrevo.sskey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;
import com.lorrevo.MainActivity;
import com.lorrevo.MainApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** SSKey, InAppUpdate, AlgoliaEvent, QueueIt and AkamaiBMP answer JavaScript's calls. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class SmallModulesTest {
  private ReactInstanceManager host;
  /**
   * Holds every resolved or rejected value in arrival order; JUnit makes a new instance for each
   * test, so each test starts with an empty list.
   */
  private final List<Object> answers = new ArrayList<>();

  @Before
  public void setUp() {
    host = ((MainApplication) RuntimeEnvironment.getApplication()).a().getReactInstanceManager();
  }

  private Object call(String module, String method, Object... args) {
    Object[] all = new Object[args.length + 1];
    System.arraycopy(args, 0, all, 0, args.length);
    // Resolve and reject both record their first argument, so call cannot tell success from
    // failure and callers check the shape of the value.
    all[args.length] = new PromiseImpl(a -> answers.add(a[0]), a -> answers.add(a[0]));
    host.callNativeMethod(module, method, all);
    // Runs work the module posted to the main thread before the answer is read.
    ShadowLooper.idleMainLooper();
    // Returns the last answer; if nothing settled during this call, it returns an earlier answer,
    // or throws when the list is still empty.
    return answers.get(answers.size() - 1);
  }

  @Test
  public void ssKeyIsTheStoredReferrer() {
    // Resolves null while no referrer has been stored.
    assertNull(call("SSKeyModule", "getSSKey"));
    // commit writes synchronously, so the next getSSKey call already sees the stored value.
    RuntimeEnvironment.getApplication().getSharedPreferences("sskey", Context.MODE_PRIVATE).edit()
        .putString("SSKEY", "utm_source=store").commit();
    assertEquals("utm_source=store", call("SSKeyModule", "getSSKey"));
  }

  @Test
  public void noUpdateIsOffered() {
    ReadableMap check = (ReadableMap) call("InAppUpdate", "checkUpdate");
    assertEquals(false, check.getBoolean("updateAvailable"));
    // startUpdate rejects, and the code is read from the rejection map.
    assertEquals("UPDATE_NOT_AVAILABLE", ((ReadableMap) call("InAppUpdate", "startUpdate")).getString("code"));
  }

  @Test
  public void algoliaEventsNeedInitializeAndAKnownType() {
    JavaOnlyMap click = new JavaOnlyMap();
    click.putString("eventType", "click");
    click.putString("eventName", "Product clicked");
    click.putString("objectID", "P3001");
    assertEquals("NOT_INITIALIZED", ((ReadableMap) call("AlgoliaEvent", "sendEvent", click)).getString("code"));
    // initialize takes no promise, so it is called directly rather than through call.
    host.callNativeMethod("AlgoliaEvent", "initialize", "APP", "KEY", "products", "user-1");
    assertEquals(true, call("AlgoliaEvent", "sendEvent", click));
    // The same map is reused, with only eventType changed, so only the type decides the rejection.
    click.putString("eventType", "purchase");
    assertEquals("UNKNOWN_EVENT_TYPE", ((ReadableMap) call("AlgoliaEvent", "sendEvent", click)).getString("code"));
  }

  @Test
  public void queueItUnreachableLetsTheAppGoOn() {
    // With no activity running, run rejects with NO_ACTIVITY; once MainActivity is up, it resolves
    // a map whose state is "unavailable".
    assertEquals("NO_ACTIVITY", ((ReadableMap) call("QueueIt", "run", "lorrevo", "sale")).getString("code"));
    Robolectric.buildActivity(MainActivity.class).setup();
    assertEquals("unavailable", ((ReadableMap) call("QueueIt", "run", "lorrevo", "sale")).getString("state"));
    assertEquals("QUEUE_ERROR", ((ReadableMap) call("QueueIt", "run", "", "sale")).getString("code"));
  }

  @Test
  public void akamaiBmpIsTheBotManagerModule() {
    // didConfigure answers through a Callback, not a promise, so call cannot be used; its answer
    // is the first entry of the fresh list.
    host.callNativeMethod("AkamaiBMP", "didConfigure", (Callback) a -> answers.add(a[0]));
    assertEquals(false, answers.get(0));
  }
}
