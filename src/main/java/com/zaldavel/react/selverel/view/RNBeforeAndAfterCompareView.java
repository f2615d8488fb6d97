/*
 * Extends the before/after makeup comparison widget so that the inherited mCroppedMakeupView
 * always spans this view's full bounds. matchBeforeViewToFullFrame resizes it and resets zoom and
 * split. realignAfterDisplayChange repeats that after the next layout pass and then runs the
 * caller's callback. requestLayout is overridden to also post a manual measure and layout at the
 * current size.
 */
package com.zaldavel.react.selverel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.selverel.mfemakeupkit.widgets.MFEBeforeAfterMakeupView;
import com.selverel.mfemakeupkit.widgets.MFEMakeupZoomArea;

public class RNBeforeAndAfterCompareView extends MFEBeforeAfterMakeupView {

    public RNBeforeAndAfterCompareView(Context context) {
        super(context);
    }

    public RNBeforeAndAfterCompareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RNBeforeAndAfterCompareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void matchBeforeViewToFullFrame() {
        final int width = getWidth();
        final int height = getHeight();

        // Before the first layout the size is 0, and nothing is changed.
        if (width <= 0 || height <= 0 || mCroppedMakeupView == null) {
            return;
        }

        ViewGroup.LayoutParams lp = mCroppedMakeupView.getLayoutParams();
        // When the size already matches, lp is set to null to skip setLayoutParams. That call
        // would request layout again, which here posts another measureAndLayout.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        } else if (lp.width != width || lp.height != height) {
            lp.width = width;
            lp.height = height;
        } else {
            lp = null;
        }
        if (lp != null) {
            mCroppedMakeupView.setLayoutParams(lp);
        }

        // Zoom reset and split redraw happen only while the before view is shown.
        if (isBeforeViewVisible()) {
            setBeforeViewZoomArea(MFEMakeupZoomArea.None);
            setAfterViewZoomArea(MFEMakeupZoomArea.None);
            updateSplit(false);
        }
    }

    public void realignAfterDisplayChange(final Runnable afterAlignment) {
        // Posting defers the work until the current layout work has run. If the observer is no
        // longer alive, alignment and the callback run at once.
        post(() -> {
            final ViewTreeObserver vto = getViewTreeObserver();
            if (!vto.isAlive()) {
                matchBeforeViewToFullFrame();
                afterAlignment.run();
                return;
            }

            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    final ViewTreeObserver vto = getViewTreeObserver();
                    if (vto.isAlive()) {
                        // Removed first so the listener fires only for this one layout pass.
                        vto.removeOnGlobalLayoutListener(this);
                    }

                    matchBeforeViewToFullFrame();
                    afterAlignment.run();
                    // One more alignment is posted after afterAlignment, so a size change that the
                    // callback causes is also matched.
                    post(() -> matchBeforeViewToFullFrame());
                }
            });
        });
    }

    // Re-measures and lays out the view at its current bounds after a layout request.
    private final Runnable measureAndLayout = new Runnable() {
        @Override
        public void run() {
            // Measures children at exactly the current size and lays them out at the current
            // position, without waiting for a parent layout pass.
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    };

    @Override
    public void requestLayout() {
        super.requestLayout();
        // Each call posts another run, so several calls in a row queue several re-layouts.
        post(measureAndLayout);
    }
}
