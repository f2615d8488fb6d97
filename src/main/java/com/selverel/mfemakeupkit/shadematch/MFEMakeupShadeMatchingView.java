package com.selverel.mfemakeupkit.shadematch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import java.lang.ref.WeakReference;

/**
 * An overlay holding a single ImageButton cursor. A single-pointer touch moves the cursor, and
 * each layout pass reports the cursor's screen center and content size to a weakly held listener.
 */
public class MFEMakeupShadeMatchingView extends ConstraintLayout {

    /**
     * Listener held weakly by MFEMakeupShadeMatchingView. It is called whenever the cursor
     * position may have changed, with the cursor center in screen coordinates and the
     * cursor size excluding padding.
     */
    interface CursorPositionListener {
        void onCursorPositionUpdated(int x, int y, int w, int h);
    }

    /* Default position in ratio of the parent width or height */
    private static final float sDefaultCursorHorizontalBias = 0.5f;
    private static final float sDefaultCursorVerticalBias = 0.5f;

    /* Members */
    private ImageButton mCursorView;
    private WeakReference<CursorPositionListener> mCursorPositionUpdateListenerRef = new WeakReference<>(null);

    /**
     * Create a shade matching view.
     * It is suggested that the developers should call the constructor where `AttributeSet` argument
     * is available (use `MFEMakeupShadeMatchingView(Context context, AttributeSet attrs)`)
     * @param context the run-time context to get environment information. Usually the Activity context.
     */
    public MFEMakeupShadeMatchingView(Context context) {
        super(context);
        init();
    }

    /**
     * Class constructor required by the Android framework. We recommend you to use the
     * constructor {@link #MFEMakeupShadeMatchingView(Context, AttributeSet, int)} if possible.
     * @param context the run-time context to get environment information. Usually the Activity context.
     * @param attrs attribute information in XML
     */
    public MFEMakeupShadeMatchingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Class constructor required by the Android framework.
     * @param context the run-time context to get environment information. Usually the Activity context.
     * @param attrs attribute information in XML
     * @param defStyle an attribute in the current theme that references a style resource
     *                 supplying default values for the view.
     */
    public MFEMakeupShadeMatchingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Initialize a new ShadeMatchingView: creates the cursor view, centers it and gives it a
     * default drawable.
     */
    private void init() {
        mCursorView = new ImageButton(getContext());

        mCursorView.setBackgroundColor(Color.TRANSPARENT);

        // This runs after every layout pass, including the one caused by setLayoutParams in
        // setCursorViewPositionInParent, so each cursor move is reported to the listener.
        mCursorView.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    onCursorPositionUpdated();
                }
            }
        );

        // z and A start at the default biases; they are the only fields
        // setCursorViewPositionInParent changes later.
        final ConstraintLayout.LayoutParams cursorLayoutParams = new Constraints.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        );
        cursorLayoutParams.leftToLeft = 0;
        cursorLayoutParams.rightToRight = 0;
        cursorLayoutParams.topToTop = 0;
        cursorLayoutParams.bottomToBottom = 0;
        cursorLayoutParams.horizontalBias = sDefaultCursorHorizontalBias;
        cursorLayoutParams.verticalBias = sDefaultCursorVerticalBias;
        addView(mCursorView, cursorLayoutParams);

        final Drawable defaultDrawable = MFEMakeupShadeMatchingCircleCursor.getDefaultDrawable(this.getResources().getDisplayMetrics());
        setCursorViewImageDrawable(defaultDrawable);
    }

    /**
     * Nothing is computed without a listener. w / 2 is integer division; for example, loc
     * (100,200), no padding and a 51x51 size give the center (125,225).
     */
    private void onCursorPositionUpdated() {
        final CursorPositionListener l = mCursorPositionUpdateListenerRef.get();
        if (l == null)
            return;

        // compute the position of the cursor view on screen.
        int[] loc = {0, 0};
        mCursorView.getLocationOnScreen(loc);

        int w = mCursorView.getWidth() - mCursorView.getPaddingLeft() - mCursorView.getPaddingRight();
        int h = mCursorView.getHeight() - mCursorView.getPaddingTop() - mCursorView.getPaddingBottom();

        // from loc[0], loc[1] that's (x,y) to the center of the view

        loc[0] = loc[0] + mCursorView.getPaddingLeft() + w / 2;
        loc[1] = loc[1] + mCursorView.getPaddingTop() + h / 2;

        l.onCursorPositionUpdated(loc[0], loc[1], w, h);
    }

    private void setCursorViewPositionInParent(float cx, float cy) {
        // move the position of the cursorview in the parent
        // to be centered at cx, cy (pixels, absolute position including
        // padding)
        // also make sure the cursorview resides inside the super view.

        int parentWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
        int parentHeight = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();
        // Before the first layout the size is 0, so touches arriving then do not move the cursor.
        if (parentWidth <= 0 || parentHeight <= 0)
            return;

        final float cpl = Math.max(0, mCursorView.getPaddingLeft());
        final float cpt = Math.max(0, mCursorView.getPaddingTop());
        final float cw = Math.max(0, mCursorView.getWidth());
        final float ch = Math.max(0, mCursorView.getHeight());

        // Bias is the cursor's offset over the free space. For example, a 1000px parent, a 100px
        // cursor without padding and a touch at x=500 give (500-50)/(1000-100) = 0.5, which
        // centers the cursor. A touch at x=20 gives a negative value that is clamped to 0.
        final float cxc = Math.max(0, mCursorView.getWidth() - mCursorView.getPaddingLeft() - mCursorView.getPaddingRight());
        final float cyc = Math.max(0, mCursorView.getHeight() - mCursorView.getPaddingTop() - mCursorView.getPaddingBottom());

        // the bias is the cursor offset as a fraction of the remaining
        // horizontal/vertical space, clamped to [0, 1]

        final float cbx = Math.max(0, Math.min(1, (cx - (cxc/2) - cpl)
                /     (parentWidth - cw)));
        final float cby = Math.max(0, Math.min(1, (cy - (cyc/2) - cpt)
                /    (parentHeight - ch)));

        final ConstraintLayout.LayoutParams ccp = (ConstraintLayout.LayoutParams) mCursorView.getLayoutParams();
        ccp.horizontalBias = cbx;
        ccp.verticalBias = cby;
        mCursorView.setLayoutParams(ccp);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final boolean handled;

        // Only DOWN and MOVE with exactly one pointer move the cursor. Any other action, including
        // UP or a second finger, leaves it in place.
        boolean moving;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    moving = true;
                    break;
                }
                // fall through
            default:
                moving = false;
                break;
        }

        if (moving) {
            setCursorViewPositionInParent(event.getX(), event.getY());
        }
        // With the default drawable, this switches to the larger pressed circle while dragging and
        // back to the normal one on release.
        mCursorView.setPressed(moving);

        // dispatch touch event to the children; the event counts as handled
        // if a child handles it or the cursor was moved
        handled = super.dispatchTouchEvent(event) || moving;

        // Returning true for a cursor move keeps the gesture's later events coming to this view,
        // even when no child takes them.
        return handled;
    }

    /**
     * Reports the current position at once, so a new listener does not wait for the next layout
     * pass. Passing null detaches the listener.
     */
    void setCursorPositionUpdateListener(CursorPositionListener l) {
        mCursorPositionUpdateListenerRef = new WeakReference<>(l);
        onCursorPositionUpdated();
    }

    // wrappers for functions of the inner ImageButton
    public void setCursorViewImageBitmap(Bitmap bitmap) { mCursorView.setImageBitmap(bitmap); }
    public void setCursorViewImageDrawable(Drawable drawable) { mCursorView.setImageDrawable(drawable); }
    public void setCursorViewImageResource(int resId) { mCursorView.setImageResource(resId); }
    public void setCursorViewScaleType(ImageView.ScaleType scaleType) { mCursorView.setScaleType(scaleType); }
    public void setCursorViewSize(int width, int height) {
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) mCursorView.getLayoutParams();
        params.width = width;
        params.height = height;
        mCursorView.setLayoutParams(params);
    }

}
