/*
 * Draws three layers on each onDraw: the background photo stretched to the view, an off-screen
 * bitmap holding the finished strokes, and the stroke still being drawn. A touch builds drawPath;
 * on lift, the path is painted into the off-screen bitmap through drawCanvas and then reset.
 * Colour, opacity, size and eraser mode all live on the single drawPaint. A change therefore
 * affects the live stroke and later strokes, not those already in the bitmap.
 */
package telvovex.parknshopapp.Fragment.InstaHair;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The hair try-on's canvas: the photo underneath, and over it the strokes brushed with the chosen
 * colour at the chosen size and opacity (percent); the eraser takes strokes away again.
 */
public class DrawingView extends View {
    private final Path drawPath = new Path();
    private final Paint drawPaint = new Paint();
    private final Paint canvasPaint = new Paint(Paint.DITHER_FLAG);
    private Canvas drawCanvas;
    private Bitmap canvasBitmap;
    private Bitmap backgroundBitmap;
    private int paintColor = Color.BLACK;
    /**
     * Percent, turned into a 0–255 alpha by applyColor.
     */
    private int paintAlpha = 100;
    /**
     * lastBrushSize is only stored and returned here, never applied to the paint.
     */
    private float brushSize, lastBrushSize;
    private boolean erase;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawPaint.setAntiAlias(true);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        applyColor();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new blank bitmap replaces the old one on each resize, so earlier strokes do not carry
        // over.
        canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(canvasBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (backgroundBitmap != null) {
            // A null source rectangle means the whole photo, stretched to the view without keeping
            // its aspect ratio.
            canvas.drawBitmap(backgroundBitmap, null, new Rect(0, 0, getWidth(), getHeight()), canvasPaint);
        }
        if (canvasBitmap != null) {
            canvas.drawBitmap(canvasBitmap, 0, 0, canvasPaint);
        }
        canvas.drawPath(drawPath, drawPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                drawPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                drawPath.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                drawPath.lineTo(x, y);
                // drawCanvas exists only after the first layout; a stroke before then is not kept.
                if (drawCanvas != null) {
                    drawCanvas.drawPath(drawPath, drawPaint);
                }
                drawPath.reset();
                break;
            default:
                // Other actions are not handled and leave the path as it is.
                return false;
        }
        invalidate();
        return true;
    }

    /** A colour code such as "#9B111E". */
    public void setColor(String newColor) {
        // Color.parseColor throws IllegalArgumentException for a code it cannot read.
        paintColor = Color.parseColor(newColor);
        applyColor();
        invalidate();
    }

    public void setBrushSize(float newSize) {
        // Converts dp to pixels. Example: 10 on a screen of density 2 gives a 20 px stroke.
        brushSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, newSize, getResources().getDisplayMetrics());
        drawPaint.setStrokeWidth(brushSize);
    }

    public void setLastBrushSize(float lastSize) {
        lastBrushSize = lastSize;
    }

    public float getLastBrushSize() {
        return lastBrushSize;
    }

    public void setErase(boolean isErase) {
        erase = isErase;
        // With CLEAR, a finished stroke wipes the stroke bitmap to transparent, so the photo shows
        // through again; null returns to normal painting.
        drawPaint.setXfermode(erase ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }

    /** Opacity in percent, 0 to 100. */
    public void setPaintAlpha(int newAlpha) {
        // Clamped, so 150 is stored as 100 and -5 as 0.
        paintAlpha = Math.max(0, Math.min(100, newAlpha));
        applyColor();
    }

    public int getPaintAlpha() {
        return paintAlpha;
    }

    public void setBackgroundBitmap(Bitmap bitmap) {
        backgroundBitmap = bitmap;
        invalidate();
    }

    /** Takes away all strokes; the photo stays. */
    public void clearCanvas() {
        if (drawCanvas != null) {
            // Makes every pixel of the stroke bitmap transparent; the photo is a separate bitmap
            // and is untouched.
            drawCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }
        invalidate();
    }

    private void applyColor() {
        drawPaint.setColor(paintColor);
        // Applied after setColor, which also sets the colour's own alpha. Example: 50 percent
        // gives round(127.5) = 128.
        drawPaint.setAlpha(Math.round(paintAlpha * 255 / 100f));
    }
}
