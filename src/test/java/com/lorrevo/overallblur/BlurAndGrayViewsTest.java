/*
 * Registers MainActivity's content view as a React root so createView has a parent tag. Views are
 * then built through the host's UIManagerModule and their props changed through the matching
 * ViewManager. The content is rendered with a HardwareRenderer into an ImageReader so single
 * pixels can be read.
 */
package com.lorrevo.overallblur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Color;
import android.graphics.HardwareRenderer;
import android.graphics.PixelFormat;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.hardware.HardwareBuffer;
import android.media.Image;
import android.media.ImageReader;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewManager;
import com.lorrevo.MainActivity;
import com.lorrevo.MainApplication;

import java.nio.ByteBuffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The GrayView, OverallBlur and ActivityBackgroundBlur managers as the host uses them: each view is
 * created by the host's UIManager with its props, put on MainActivity's screen over a red half and
 * a white half, and the screen is drawn as the device's renderer draws it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurAndGrayViewsTest {
  private MainActivity main;
  private ViewGroup content;
  private UIManagerModule ui;
  private int rootTag;
  private ReactInstanceManager host;

  @Before
  public void setUp() {
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    host = ((MainApplication) main.getApplication()).a().getReactInstanceManager();
    content = main.findViewById(android.R.id.content);
    ui = host.getCurrentReactContext().getNativeModule(UIManagerModule.class);
    rootTag = ui.addRootView(content);
  }

  @Test
  public void grayViewShowsItsChildrenInGrey() {
    ViewGroup gray = (ViewGroup) create("GrayView", JavaOnlyMap.of());
    gray.addView(redHalf());
    content.addView(gray, 200, 100);
    int pixel = screen(50, 50);
    // (50, 50) lies inside the red child, so equal red, green and blue channels mean it came out
    // grey.
    assertEquals(Color.red(pixel), Color.green(pixel));
    assertEquals(Color.red(pixel), Color.blue(pixel));
  }

  @Test
  public void overallBlurBlursItsChildrenAndGetsItsRadiusBackWhenTheRemovedPropIsDropped() {
    ViewManager<View, ?> blur = manager("OverallBlur");
    ViewGroup view = (ViewGroup) create("OverallBlur", JavaOnlyMap.of("blurEnabled", true, "blurRadius", 2.0));
    view.addView(redHalf());
    content.addView(view, 200, 100);
    // With radius 2, the red, which ends at x = 100, bleeds into x = 101 but not out to x = 130.
    assertEquals(Color.WHITE, screen(130, 50));
    assertNotEquals(Color.WHITE, screen(101, 50));

    // Dropping blurRadius brings back its default (32): the red now reaches 30 px past its edge.
    blur.updateProperties(view, JavaOnlyMap.of("blurRadius", null, "overlayColor", 0x400000FF));
    // The blurred red no longer reaches x = 190, which shows white under the 0x400000FF overlay. x
    // = 130 is now tinted by the red and must differ from it.
    assertEquals(0xFFBFBFFF, screen(190, 50));
    assertNotEquals(screen(190, 50), screen(130, 50));
  }

  @Test
  public void activityBackgroundBlurBlursTheActivityWhileEnabled() {
    // The red goes straight into the activity content, outside the 10 by 10 blur view.
    content.addView(redHalf());
    ViewManager<View, ?> blur = manager("ActivityBackgroundBlur");
    View view = create("ActivityBackgroundBlur", JavaOnlyMap.of("blurEnabled", true));
    content.addView(view, 10, 10);
    // x = 110 is just right of the red edge, so any colour there comes from blurring the activity.
    assertNotEquals(Color.WHITE, screen(110, 50));

    blur.updateProperties(view, JavaOnlyMap.of("blurEnabled", false));
    // With blurEnabled false, the same point is plain white again.
    assertEquals(Color.WHITE, screen(110, 50));
  }

  /** The view the host's UIManager creates under a new tag for this view manager name and props. */
  private View create(String name, JavaOnlyMap props) {
    // Every call uses rootTag + 1, so each test can create only one view this way.
    int tag = rootTag + 1;
    ui.createView(tag, name, rootTag, props);
    View[] view = new View[1];
    // The UI block is queued after createView and fills the one-element array once the main looper
    // is idled.
    ui.addUIBlock(views -> view[0] = views.b(tag));
    ShadowLooper.idleMainLooper();
    return view[0];
  }

  @SuppressWarnings("unchecked")
  private ViewManager<View, ?> manager(String name) {
    // Matches on getName, the name JavaScript uses for the view; an unknown name fails the test.
    for (ViewManager<?, ?> manager : host.getViewManagers()) {
      if (manager.getName().equals(name)) return (ViewManager<View, ?>) manager;
    }
    throw new AssertionError("no view manager " + name);
  }

  /** A red view 100 px wide on white. */
  private View redHalf() {
    content.setBackgroundColor(Color.WHITE);
    View red = new View(main);
    red.setBackgroundColor(Color.RED);
    red.setLayoutParams(new FrameLayout.LayoutParams(100, 100));
    return red;
  }

  /** The colour at (x, y) of the activity's content as the hardware renderer draws it. */
  private int screen(int x, int y) {
    // Idling first finishes pending UI operations and layout before the sizes are read.
    ShadowLooper.idleMainLooper();
    int w = content.getWidth(), h = content.getHeight();
    ImageReader reader = ImageReader.newInstance(w, h, PixelFormat.RGBA_8888, 1,
        HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE | HardwareBuffer.USAGE_GPU_COLOR_OUTPUT);
    HardwareRenderer renderer = new HardwareRenderer();
    renderer.setSurface(reader.getSurface());
    RenderNode root = new RenderNode("screen");
    root.setPosition(0, 0, w, h);
    RecordingCanvas canvas = root.beginRecording();
    // updateDisplayListIfDirty records the content view's current drawing into its RenderNode,
    // which the root node then draws.
    canvas.drawRenderNode(content.updateDisplayListIfDirty());
    root.endRecording();
    renderer.setContentRoot(root);
    // setWaitForPresent(true) makes syncAndDraw wait until the frame reaches the reader, so
    // acquireNextImage has an image.
    renderer.createRenderRequest().setWaitForPresent(true).syncAndDraw();
    Image image = reader.acquireNextImage();
    ByteBuffer pixels = image.getPlanes()[0].getBuffer();
    // The row stride can exceed width × 4, so the offset uses it, with four bytes per pixel. For
    // (50, 50) and a stride of 800, the int is read at byte 50 × 800 + 200 = 40,200.
    int argb = pixels.getInt(y * image.getPlanes()[0].getRowStride() + x * 4);
    // Each call makes a new image, renderer and reader and releases them before returning.
    image.close();
    renderer.destroy();
    reader.close();
    return argb;
  }
}
