// Stand-in for the device's display and GL thread behind a GLSurfaceView, which the host can't
// give (no EGL window surface here): once the view has a renderer, it gives the renderer a surface
// of the given size and draws a frame every 10 ms on its own thread, as the platform's GL thread
// does for a view on screen (a when-dirty view just draws more often than asked).
package standin;

import android.opengl.GLSurfaceView;

import java.lang.reflect.Field;

public final class GLSurfaceDisplay {
    private final Thread thread;
    private volatile boolean shown = true;

    private GLSurfaceDisplay(GLSurfaceView view, int width, int height) {
        thread = new Thread(() -> {
            GLSurfaceView.Renderer renderer;
            while ((renderer = rendererOf(view)) == null) {
                if (!pause()) return;
            }
            renderer.onSurfaceCreated(null, null);
            renderer.onSurfaceChanged(null, width, height);
            while (shown) {
                renderer.onDrawFrame(null);
                if (!pause()) return;
            }
        }, "stand-in GL display");
        thread.setDaemon(true);
        thread.start();
    }

    /** Shows the view on a stand-in display of width x height. */
    public static GLSurfaceDisplay show(GLSurfaceView view, int width, int height) {
        return new GLSurfaceDisplay(view, width, height);
    }

    /** Takes the view off the display: no more frames are drawn. */
    public void hide() throws InterruptedException {
        shown = false;
        thread.join();
    }

    private boolean pause() {
        try {
            Thread.sleep(10);
            return shown;
        } catch (InterruptedException e) {
            return false;
        }
    }

    private static GLSurfaceView.Renderer rendererOf(GLSurfaceView view) {
        try {
            Field field = GLSurfaceView.class.getDeclaredField("mRenderer");
            field.setAccessible(true);
            return (GLSurfaceView.Renderer) field.get(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
