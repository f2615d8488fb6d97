package telvovex.parknshopapp.Fragment.CameraSearchAndQRCode.QRScanner.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * The scanner's one camera: opens it into the preview surface, hands single preview frames to the
 * scanner, and knows the framing rectangle (the part of the screen, and of the preview frame,
 * that is read for a code).
 */
public final class CameraManager {
    static final int PREVIEW_WIDTH = 640;
    static final int PREVIEW_HEIGHT = 480;

    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    private Rect framingRect;
    private Rect framingRectInPreview;
    private boolean previewing;

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    private CameraManager(Context context) {
        this.context = context;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewSize(PREVIEW_WIDTH, PREVIEW_HEIGHT);
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
        }
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /** The next preview frame goes to the callback, once. */
    public void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(callback);
        }
    }

    public Camera.Size getPreviewSize() {
        return camera.getParameters().getPreviewSize();
    }

    /** The middle of the screen, five sixths wide and half as high as the screen is wide. */
    public Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics screen = context.getResources().getDisplayMetrics();
            int width = screen.widthPixels * 5 / 6;
            int height = screen.widthPixels / 2;
            int left = (screen.widthPixels - width) / 2;
            int top = (screen.heightPixels - height) / 2;
            framingRect = new Rect(left, top, left + width, top + height);
        }
        return framingRect;
    }

    /** The framing rectangle in preview frame coordinates: five sixths wide, two thirds high. */
    public Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            int width = PREVIEW_WIDTH * 5 / 6;
            int height = PREVIEW_HEIGHT * 2 / 3;
            int left = (PREVIEW_WIDTH - width) / 2;
            int top = (PREVIEW_HEIGHT - height) / 2;
            framingRectInPreview = new Rect(left, top, left + width, top + height);
        }
        return framingRectInPreview;
    }

    /** The framing rectangle's part of a preview frame (YUV, its luminance plane first). */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
    }
}
