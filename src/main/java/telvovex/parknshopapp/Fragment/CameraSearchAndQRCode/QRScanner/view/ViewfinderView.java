/*
 * Draws the scanner overlay on top of the camera preview, using the framing rectangle from
 * CameraManager.get() on every draw. The area outside that rectangle is darkened. Inside it,
 * either a set result bitmap is drawn at partial opacity, or the view draws corner brackets and
 * the candidate points reported through addPossibleResult. onDraw and addPossibleResult share the
 * point list under a lock on the list itself. Each draw swaps in an empty list and keeps the batch
 * it just drew, so those points reappear once more, smaller and fainter. While no result bitmap is
 * set, the view schedules its own redraw every 80 ms, and each draw ends with a status text line
 * below the frame.
 */
package telvovex.parknshopapp.Fragment.CameraSearchAndQRCode.QRScanner.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.ResultPoint;
import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;
import java.util.List;

import telvovex.parknshopapp.Fragment.CameraSearchAndQRCode.QRScanner.camera.CameraManager;
import telvovex.parknshopapp.Utils.ValidationUtils;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder rectangle and partial
 * transparency outside it, as well as the result points.
 */
public final class ViewfinderView extends View {

    /**
     * Alpha steps used one per frame, rising from 0 to 255 and falling back, so eight frames at
     * the 80 ms delay make one pulse of about 640 ms.
     */
    private static final int[] SCANNER_ALPHA = {0, 64, 128, 192, 255, 192, 128, 64};
    // Refresh interval of the viewfinder animation, in milliseconds.
    private static final long ANIMATION_DELAY = 80L;

    /**
     * Rebuilt on every draw, so text set on an earlier instance does not carry over.
     */
    TextView statusView;

    private final Paint paint;
    /**
     * While non-null, this image replaces the brackets and points inside the frame, and the mask
     * uses resultColor instead of maskColor.
     */
    private Bitmap resultBitmap;
    private final int maskColor;
    private final int resultColor;
    private final int frameColor;
    private final int laserColor;
    private final int pointColor;
    private int scannerIndex;
    /**
     * Points collected since the last draw; onDraw replaces this list, so writers must lock the
     * list object they add to.
     */
    private List<ResultPoint> possibleResults;
    /**
     * Batch drawn on the previous frame, drawn again at lower alpha; null when that frame had no
     * points.
     */
    private List<ResultPoint> lastPossibleResults;
    private CameraManager cameraManager;
    private Rect frameRect;
    /**
     * Five-stop left-to-right gradient, detached in releaseDrawables.
     */
    private GradientDrawable laserGradient;
    private Drawable lineDrawable;
    /**
     * Used for dp-to-pixel conversion and for building the status views during drawing.
     */
    Context context;

    // This constructor is used when the class is built from an XML resource.
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Colours are read from resources once here, so changing them needs a new view.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.viewfinder_mask);
        resultColor = resources.getColor(R.color.result_view);
        frameColor = resources.getColor(android.R.color.holo_blue_light);
        laserColor = resources.getColor(R.color.viewfinder_laser);
        pointColor = resources.getColor(R.color.possible_result_points);
        scannerIndex = 0;
        possibleResults = new ArrayList<ResultPoint>(5);
        lastPossibleResults = null;
        frameRect = new Rect();

        int corner = getResources().getColor(R.color.txt_blue);
        int line = getResources().getColor(R.color.app_green);
        int outlined = getResources().getColor(R.color.txt_blue);

        lineDrawable = getResources().getDrawable(R.drawable.checkout_blue_line);
        // The first two stops use the corner colour and the last two the outlined colour, so the
        // line colour only fills the middle of the gradient.
        laserGradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{corner, corner, line, outlined, outlined});

        scannerIndex = 0;
        possibleResults = new ArrayList<ResultPoint>(5);
        this.context = context;
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With no framing rectangle, nothing at all is drawn, including the status text.
        Rect frame = CameraManager.get().getFramingRect();
        if (frame != null) {

            int width = canvas.getWidth();
            int height = canvas.getHeight();

            int viewWidth = getRight() - getLeft();
            int viewHeight = getBottom() - getTop();

            // Draw the exterior (i.e. outside the framing rect) darkened
            paint.setAntiAlias(false);
            paint.setColor(resultBitmap != null ? resultColor : maskColor);
            // The four strips are top, left, right and bottom; the +1 keeps the frame's right and
            // bottom pixel rows unmasked. For a frame of (100,200)-(500,600), the left strip
            // covers x 0..100 for rows 200..601, and the right strip starts at x 501.
            canvas.drawRect(0, 0, width, frame.top, paint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
            canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
            canvas.drawRect(0, frame.bottom + 1, width, height, paint);

            if (resultBitmap != null) {
                // Draw the result bitmap over the scanning rectangle
                paint.setAlpha(160);
                // The bitmap is scaled to fill the frame rectangle, since the source rect is null.
                canvas.drawBitmap(resultBitmap, null, frame, paint);
            } else {

                // Draw the corners of the viewfinder
                //qr code border
                paint.setColor(frameColor);
                // Each corner gets two bars, 5 px thick and 50 dp long, one vertical and one
                // horizontal; the right and bottom bars sit just outside the frame edge.
                canvas.drawRect(frame.left, frame.top + 2, frame.left + 5, frame.top + 2 + ValidationUtils.dpToPx(50, context), paint);
                canvas.drawRect(frame.left, frame.top, frame.left + ValidationUtils.dpToPx(50, context), frame.top + 5, paint);

                canvas.drawRect(frame.left, frame.bottom - ValidationUtils.dpToPx(50, context), frame.left + 5, frame.bottom, paint);
                canvas.drawRect(frame.left, frame.bottom, frame.left + ValidationUtils.dpToPx(50, context), frame.bottom + 5, paint);

                canvas.drawRect(frame.right, frame.top + 2, frame.right + 5, frame.top + 2 + ValidationUtils.dpToPx(50, context), paint);
                canvas.drawRect(frame.right - ValidationUtils.dpToPx(50, context), frame.top, frame.right, frame.top + 5, paint);

                canvas.drawRect(frame.right, frame.bottom - ValidationUtils.dpToPx(50, context), frame.right + 5, frame.bottom, paint);
                canvas.drawRect(frame.right - ValidationUtils.dpToPx(50, context), frame.bottom, frame.right + 5, frame.bottom + 5, paint);

                // Step the alpha of the scanner animation
                paint.setColor(laserColor);
                paint.setAlpha(SCANNER_ALPHA[scannerIndex]);
                // Wraps after the last entry, so index 7 goes back to 0.
                scannerIndex = (scannerIndex + 1) % SCANNER_ALPHA.length;
                int middle = frame.height() / 2 + frame.top;

                Rect previewFrame = CameraManager.get().getFramingRectInPreview();

                // Points arrive in preview-frame coordinates and are scaled to the on-screen
                // frame. With a 400 px frame and an 800 px preview rect, scaleX is 0.5, so a point
                // at x=300 is drawn at frame.left + 150.
                float scaleX = frame.width() / (float) previewFrame.width();
                float scaleY = frame.height() / (float) previewFrame.height();

                List<ResultPoint> currentPossible = possibleResults;
                List<ResultPoint> currentLast = lastPossibleResults;
                int frameLeft = frame.left;
                int frameTop = frame.top;
                // An empty batch also clears the previous batch, so old points vanish after one
                // quiet frame.
                if (currentPossible.isEmpty()) {
                    lastPossibleResults = null;
                } else {
                    // Points that arrive while this batch is drawn go into the fresh list, and the
                    // drawn batch becomes the previous batch for the next frame.
                    possibleResults = new ArrayList<ResultPoint>(5);
                    lastPossibleResults = currentPossible;
                    paint.setAlpha(160);
                    paint.setColor(pointColor);
                    synchronized (currentPossible) {
                        for (ResultPoint point : currentPossible) {
                            // Current points are drawn with radius 6 at alpha 160.
                            canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                                    frameTop + (int) (point.getY() * scaleY),
                                    6.0f, paint);
                        }
                    }
                }
                if (currentLast != null) {
                    paint.setAlpha(80);
                    paint.setColor(pointColor);
                    synchronized (currentLast) {
                        for (ResultPoint point : currentLast) {
                            // Previous-frame points are drawn with radius 3 at alpha 80, so each
                            // point fades over two draws.
                            canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                                    frameTop + (int) (point.getY() * scaleY),
                                    3.0f, paint);
                        }
                    }
                }

                // Request another update at the animation interval, but only repaint the framing rect,
                // not the entire viewfinder mask.
                postInvalidateDelayed(ANIMATION_DELAY,
                        frame.left,
                        frame.top,
                        frame.right,
                        frame.bottom);
            }

            // The status text is measured and laid out to the canvas size, then drawn shifted
            // below the frame.
            LinearLayout wrapper = new LinearLayout(context);
            statusView = new TextView(context);
            statusView.setVisibility(VISIBLE);
            statusView.setTextColor(getResources().getColor(android.R.color.white));
            wrapper.addView(statusView);


            wrapper.measure(canvas.getWidth(), canvas.getHeight());
            wrapper.layout(0, 0, canvas.getWidth(), canvas.getHeight());

            // The offset is half the screen width minus half the text view's width, and the
            // translation stays on the canvas for the rest of this draw.
            canvas.translate(ValidationUtils.getScreenWidth(context) / 2 - statusView.getWidth() / 2, frame.bottom + 1);
            wrapper.draw(canvas);
        }
    }


    /**
     * Clears the field before recycling, so a later draw never touches a recycled bitmap;
     * invalidate() then brings back the bracket overlay.
     */
    public void clearResultBitmap() {
        Bitmap tmp = resultBitmap;
        resultBitmap = null;
        if (tmp != null) {
            tmp.recycle();
        }
        invalidate();
    }

    /**
     * Adds the given possible result to the list of possible results.
     *
     * @param possibleResult a point to be added to the list of possible results
     */
    public void addPossibleResult(ResultPoint possibleResult) {
        // Locks and edits the list that was current at entry, even if onDraw swaps the field
        // meanwhile.
        List<ResultPoint> possibleResults = this.possibleResults;
        synchronized (possibleResults) {
            possibleResults.add(possibleResult);
            int size = possibleResults.size();
            // Adding the 21st point gives size 21, which removes the first 11 and leaves 10.
            if (size > 20) {
                // keep only the 10 most recent points
                possibleResults.subList(0, size - 10).clear();
            }
        }
    }

    /**
     * Clears both drawables' Drawable.Callback, so they no longer reference a host view.
     */
    public void releaseDrawables() {
        if (laserGradient != null) {
            laserGradient.setCallback(null);
        }
        if (lineDrawable != null) {
            lineDrawable.setCallback(null);
        }
    }
}
