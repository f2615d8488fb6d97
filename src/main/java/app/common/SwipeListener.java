/*
 * Turns flings on a view into left, right, up or down swipe callbacks. onTouch passes each event
 * to a GestureDetector. Its FlingListener picks the direction from the distance between the
 * fling's first and last events.
 */
package app.common;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public SwipeListener(Context ctx) {
        gestureDetector = new GestureDetector(ctx, new FlingListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    // Swipe callbacks, overridden by subclasses
    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }

    public void onSwipeUp() {
    }

    public void onSwipeDown() {
    }

    private final class FlingListener extends GestureDetector.SimpleOnGestureListener {

        public FlingListener() {
        }

        /**
         * Returning true on down keeps the detector tracking the gesture; without it, onFling
         * would not be reported.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // The axis with the larger movement decides the direction; a tie goes to the
                // vertical test.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // Distance and velocity must both exceed 100. For example, diffX -150, diffY
                    // 40 and velocityX -300 call onSwipeLeft. A horizontal move of 80 returns
                    // false without trying the vertical test.
                    if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                    } else {
                        return false;
                    }
                    result = true;
                } else if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                    if (diffY > 0) {
                        onSwipeDown();
                    } else {
                        onSwipeUp();
                    }
                    result = true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                // Any exception is printed, and the fling is reported as unhandled.
                e.printStackTrace();
            }
            return result;
        }
    }
}
