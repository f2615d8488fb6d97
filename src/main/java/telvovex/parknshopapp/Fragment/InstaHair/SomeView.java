/*
 * Displays a bitmap cropped to a centered square, with a glow and color filter, and lets the user
 * trace an outline over it with a finger. Touch events append PathPoint samples to points, and the
 * first sample becomes the anchor. The outline closes when a later sample lands near the anchor,
 * or when the finger lifts after more than 12 samples. onDraw draws the processed bitmap, then
 * strokes a path built from points. Color processing and the glow happen only when a constructor
 * has supplied filterPaint; otherwise the bitmap is just cropped and drawn.
 */
package telvovex.parknshopapp.Fragment.InstaHair;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class SomeView extends android.view.View implements android.view.View.OnTouchListener {

    private Paint strokePaint;
    /**
     * getPoints returns this same list, so callers see it change while the user draws.
     */
    public ArrayList<PathPoint> points;
    int sampleStep = 2;
    /**
     * True while samples are accepted; set false once the outline closes, and back to true by
     * clearPoints.
     */
    boolean collecting = true;
    /**
     * anchorPoint is the first sample of a stroke. lastPoint is set to the sample seen on
     * ACTION_UP, or to the final even-indexed point drawn.
     */
    PathPoint anchorPoint = null, lastPoint = null;
    boolean hasAnchor = false;
    Context context;
    public Bitmap sourceBitmap = BitmapFactory.decodeResource(getResources(), 0), maskedBitmap;
    public int width, height;
    public Paint filterPaint;
    /**
     * Result of the last processing pass; onDraw compares sourceBitmap with it to decide whether a
     * new bitmap still needs cropping and the glow.
     */
    private Bitmap glowBitmap;
    /**
     * touchEnabled gates all touch handling; isPortrait and isLandscape record which side
     * cropToSquare trimmed.
     */
    public boolean touchEnabled = true, isPortrait, isLandscape;

    public SomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        setFocusable(true);
        setFocusableInTouchMode(true);

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        // This constructor draws a solid 2-pixel outline, while the others use a dashed 5-pixel
        // one.
        this.strokePaint.setStrokeWidth(2);
        this.strokePaint.setColor(Color.WHITE);

        setOnTouchListener(this);
        this.points = new ArrayList<PathPoint>();
        hasAnchor = false;
    }


    public SomeView(Context context) {
        super(context);

        this.context = context;

        setFocusable(true);
        setFocusableInTouchMode(true);

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);


        // Dash pattern: 10 pixels drawn, 20 skipped, starting at phase 0.
        this.strokePaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));

        this.strokePaint.setStrokeWidth(5);

        this.strokePaint.setColor(Color.WHITE);

        setOnTouchListener(this);
        this.points = new ArrayList<PathPoint>();
        hasAnchor = false;
    }

    public SomeView(Context context, Bitmap arg) {
        super(context);

        sourceBitmap = arg;

        this.context = context;

        setFocusable(true);
        setFocusableInTouchMode(true);

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);


        this.strokePaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));

        this.strokePaint.setStrokeWidth(5);

        this.strokePaint.setColor(Color.WHITE);

        setOnTouchListener(this);
        this.points = new ArrayList<PathPoint>();
        hasAnchor = false;
    }

    public SomeView(Context context, Bitmap arg1, int colorHex1) {
        super(context);

        sourceBitmap = arg1;

        this.context = context;

        setFocusable(true);
        setFocusableInTouchMode(true);

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);


        this.strokePaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));

        this.strokePaint.setStrokeWidth(5);

        this.strokePaint.setColor(Color.WHITE);

        filterPaint = new Paint();

        // A nonzero color selects the tint matrix; zero falls back to a grayscale filter.
        if (colorHex1 != 0) {
            ColorMatrixColorFilter f = createTintFilter(colorHex1);
            filterPaint.setColorFilter(f);
        } else {
            filterPaint.setColorFilter(new ColorMatrixColorFilter(getColorMatrix()));
        }

        setOnTouchListener(this);
        this.points = new ArrayList<PathPoint>();
        hasAnchor = false;
    }

    public SomeView(Context context, Bitmap arg1, int width, int height, int colorHex1) {
        super(context);

        sourceBitmap = arg1;

        this.context = context;

        setFocusable(true);
        setFocusableInTouchMode(true);

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);


        this.strokePaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));

        this.strokePaint.setStrokeWidth(5);

        this.strokePaint.setColor(Color.WHITE);

        this.width = width;
        this.height = height;

        filterPaint = new Paint();

        if (colorHex1 != 0) {
            // Here a nonzero color is multiplied into every channel instead of using the tint
            // matrix, so white pixels take on the color and black pixels stay black.
            filterPaint.setColorFilter(new PorterDuffColorFilter(colorHex1, PorterDuff.Mode.MULTIPLY));
        } else {
            filterPaint.setColorFilter(new ColorMatrixColorFilter(getColorMatrix()));
        }

        setOnTouchListener(this);
        this.points = new ArrayList<PathPoint>();
        hasAnchor = false;
    }

    // scales each channel down and offsets it towards the tint color
    public ColorMatrixColorFilter createTintFilter(int tintColor) {
        float cbR = Color.red(tintColor) / 255.0f;
        float cbG = Color.green(tintColor) / 255.0f;
        float cbB = Color.blue(tintColor) / 255.0f;
        // Each row keeps 1 − c of its channel and adds 255·c, pushing the channel toward full
        // intensity. For opaque red, red becomes 0·R + 255 = 255, green and blue pass unchanged,
        // and alpha is scaled by the tint's alpha / 255.
        float[] m = new float[]{
                1 - cbR, 0, 0, 0, 255 * cbR,
                0, 1 - cbG, 0, 0, 255 * cbG,
                0, 0, 1 - cbB, 0, 255 * cbB,
                0, 0, 0, Color.alpha(tintColor) / 255.0f, 0
        };
        return new ColorMatrixColorFilter(new ColorMatrix(m));
    }

    private ColorMatrix getColorMatrix() {
        ColorMatrix cm = new ColorMatrix();

        // Saturation 0 turns the image gray.
        cm.setSaturation(0);

        return cm;
    }


    /**
     * Builds a same-size ARGB_8888 bitmap in two passes. First an outer blur of radius 50 is drawn
     * around the bitmap's alpha shape in the paint's default color. Then the bitmap itself is
     * drawn on top with a radius-20 inner blur. Any glow that spreads past the bitmap's bounds is
     * cut off.
     */
    private Bitmap createGlowBitmap(Bitmap bmp) {

        int w = bmp.getWidth();
        int h = bmp.getHeight();

        Paint filterPaint = new Paint();

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas buffer = new Canvas(bitmap);

        Bitmap alphaOnly = bmp.extractAlpha();

        BlurMaskFilter maskFilter;

        maskFilter = new BlurMaskFilter(50, BlurMaskFilter.Blur.OUTER);
        filterPaint.setMaskFilter(maskFilter);
        buffer.drawBitmap(alphaOnly, 0, 0, filterPaint);

        maskFilter = new BlurMaskFilter(20, BlurMaskFilter.Blur.INNER);
        filterPaint.setMaskFilter(maskFilter);
        buffer.drawBitmap(bmp, 0, 0, filterPaint);

        return bitmap;
    }


    /**
     * Takes the centered square with side min(width, height) and records the orientation. A
     * 400×300 bitmap gives a 300×300 crop starting at x = 200 − 150 = 50 and sets isLandscape; a
     * square input counts as landscape, with offset 0.
     */
    public Bitmap cropToSquare(Bitmap bitmap)

    {
        Bitmap mBitmap = null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width >= height) {
            mBitmap = Bitmap.createBitmap(bitmap, width / 2 - height / 2, 0, height, height);
            isLandscape = true;
            isPortrait = false;
        } else {
            mBitmap = Bitmap.createBitmap(bitmap, 0, height / 2 - width / 2, width, width);
            isLandscape = false;
            isPortrait = true;
        }
        Log.i("bitmap", "bitmap " + bitmap.getWidth() + " " + bitmap.getHeight() + " " + isLandscape + " " + isPortrait + " " + filterPaint);
        maskedBitmap = mBitmap;
        return mBitmap;
    }


    @Override
    public void onDraw(Canvas canvas) {
        // A new sourceBitmap is replaced once with its processed crop, so later draws reuse
        // that result rather than the bitmap passed in.
        if (filterPaint != null) {

            // The shift uses the current sourceBitmap and the flags left by the previous crop. On
            // the first draw both flags are still false, and once sourceBitmap is the square glow
            // bitmap the offset works out to 0.
            if (isLandscape) {
                canvas.translate(-(sourceBitmap.getWidth() / 2 - sourceBitmap.getHeight() / 2), 0);
            }
            if (isPortrait) {
                canvas.translate(0, -(sourceBitmap.getHeight() / 2 - sourceBitmap.getWidth() / 2));
            }
            if (sourceBitmap != glowBitmap) {
                maskedBitmap = cropToSquare(sourceBitmap);
                glowBitmap = createGlowBitmap(maskedBitmap);
                sourceBitmap = glowBitmap;
            }
            canvas.drawBitmap(sourceBitmap, 0, 0, filterPaint);
        } else {
            // Without filterPaint the bitmap is cropped on every draw and drawn with a null paint.
            // After the first pass it is already square, so the crop keeps its full size.
            sourceBitmap = cropToSquare(sourceBitmap);
            canvas.drawBitmap(sourceBitmap, 0, 0, filterPaint);
        }
        // draw the traced outline

        Path path = new Path();
        boolean first = true;
        // Steps through points by two. Index 0 starts the path; each later even index i is a
        // quadratic control point with point i + 1 as its end; a final even index with no
        // successor is joined by a straight line. With 5 points this gives moveTo p0, quadTo
        // p2→p3, lineTo p4, and p1 is never a vertex.
        for (int i = 0; i < points.size(); i += 2) {
            PathPoint point = points.get(i);
            if (first) {
                first = false;
                path.moveTo(point.x, point.y);
            } else if (i < points.size() - 1) {
                PathPoint next = points.get(i + 1);
                path.quadTo(point.x, point.y, next.x, next.y);
            } else
            {   lastPoint = points.get(i);
                path.lineTo(point.x, point.y);
            }
        }
        canvas.drawPath(path, strokePaint);
        // Turns on the drawing cache so the rendered bitmap and outline can be read back through
        // getDrawingCache.
        setDrawingCacheEnabled(true);
    }

    public ArrayList<PathPoint> getPoints() {
        return points;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Returns true even when touch is disabled, so this view consumes every event it receives.
        if (touchEnabled) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // A new press drops the previous outline and anchor and restarts collecting
                // through clearPoints.
                clearPoints();
                hasAnchor = false;
            }

            PathPoint point = new PathPoint();
            point.x = (int) event.getX();
            point.y = (int) event.getY();

            if (collecting) {
                if (hasAnchor) {
                    // Reaching the anchor again appends the anchor itself, so the path ends
                    // exactly on its start, and collecting stops.
                    if (isNearPoint(anchorPoint, point)) {
                        points.add(anchorPoint);
                        collecting = false;
                    } else {
                        points.add(point);
                    }
                } else {
                    points.add(point);
                }
                // The first accepted sample of a stroke becomes the anchor.
                if (!hasAnchor) {
                    anchorPoint = point;
                    hasAnchor = true;
                }
            }
            invalidate();

            Log.e("Hi  ==>", "Size: " + point.x + " " + point.y);

            // On lift, a trace with more than 12 samples that is still open is closed by appending
            // the anchor. Shorter traces stay open and keep collecting until the next press clears
            // them.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                lastPoint = point;
                // close the outline back to its starting point
                if (collecting && points.size() > 12 && !isNearPoint(anchorPoint, lastPoint)) {
                    collecting = false;
                    points.add(anchorPoint);
                }
            }
        }
        return true;
    }

    private boolean isNearPoint(PathPoint anchor, PathPoint point) {

        // The anchor must lie strictly inside a 6-pixel box around point, and only once 10 samples
        // exist. For point (100, 100) the box runs 97 to 103, so the anchor's x and y must each be
        // 98 to 102.
        int pickArea = 6;

        int left = (int) (point.x - pickArea / 2.0f);
        int top = (int) (point.y - pickArea / 2.0f);
        int right = (int) (point.x + pickArea / 2.0f);
        int bottom = (int) (point.y + pickArea / 2.0f);

        return left < anchor.x && anchor.x < right && top < anchor.y && anchor.y < bottom && points.size() >= 10;
    }

    public void clearPoints() {

        points.clear();
        // Restores the outline paint's color and style together with clearing the points.
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);

        collecting = true;
        invalidate();
    }

}
