package com.fenrivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.PromiseImpl;
import com.fenrivex.sdk.pip.PiPManager;
import com.fenrivex.sdk.webview.WebViewController;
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

/** JavaScript drives the autolinked BDLRNWebViewInnerBridge: the in-app mini window and the page's focus. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class InnerBridgeWebviewModuleTest {
  private static final String MODULE = "BDLRNWebViewInnerBridge";
  private ReactInstanceManager host;
  private final List<Object> answers = new ArrayList<>();
  private final PromiseImpl promise = new PromiseImpl(args -> answers.add(args[0]), args -> answers.add(args[0]));

  @Before
  public void setUp() {
    host = ((MainApplication) RuntimeEnvironment.getApplication()).a().getReactInstanceManager();
  }

  private List<String> events() {
    List<String> events = new ArrayList<>();
    for (Object[] call : host.getCurrentReactContext().getJSCalls()) {
      events.add((String) call[1]);
    }
    return events;
  }

  private void call(String method, Object... args) {
    host.callNativeMethod(MODULE, method, args);
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void miniWindowOpensOnThePageTakesANewPageBringsTheAppUpAndCloses() {
    Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    call("openInAppMiniWindow", "http://127.0.0.1/live/room/1", 3000, promise);
    assertEquals(1, answers.size());
    assertEquals(null, answers.get(0));
    assertSame(activity.getWindow().getDecorView(), PiPManager.getPiPWindow().getParent());
    call("isMiniWindowOpening", promise);
    assertEquals(true, answers.get(1));

    call("updateSourceURL", "http://127.0.0.1/live/room/2", 3000, promise);
    assertEquals(3, answers.size());
    assertEquals("http://127.0.0.1/live/room/2", PiPManager.getWebViewController().getUrl());

    PiPManager.getWebViewController().getBdlWebView().performClick();
    Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

    call("closeMiniWindow");
    assertFalse(PiPManager.isInPIP());
    assertEquals(List.of("onMiniWindowAppear", "onMiniWindowClicked", "onMiniWindowDisappear"), events());
  }

  @Test
  public void pageInTheMiniWindowStartsMutedAndTakesSoundAndScripts() {
    Robolectric.buildActivity(MainActivity.class).setup();
    call("openInAppMiniWindow", "http://127.0.0.1/live/room/1", 3000, promise);
    WebViewController page = PiPManager.getWebViewController();
    assertTrue(page.isMuted());
    call("unmute");
    assertFalse(page.isMuted());
    call("mute");
    assertTrue(page.isMuted());
    call("injectJavaScript", "window.scrollTo(0, 0)");
    assertEquals("window.scrollTo(0, 0)", shadowOf(page.getBdlWebView()).getLastEvaluatedJavascript());
    call("closeMiniWindow");
  }

  @Test
  public void focusAndBlurReachThePageStateListenerOncePerChange() {
    InnerBridgeWebviewModule module = (InnerBridgeWebviewModule) host.getNativeModule(MODULE);
    List<String> states = new ArrayList<>();
    module.setPageStateListener((foreground, isApp) -> states.add(foreground + "/" + isApp));
    LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
    ShadowLooper.idleMainLooper();

    process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    call("onWebViewBlur");
    process.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    assertFalse(module.isAppForeground());
    process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    call("onWebViewFocus");
    // the app's pause came while the page was already in the background; the focus while it was
    // already in the foreground
    assertEquals(List.of("false/false", "true/true"), states);
  }
}
