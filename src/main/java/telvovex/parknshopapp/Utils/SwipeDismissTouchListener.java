package telvovex.parknshopapp.Utils;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets a row be swiped sideways off the screen: the row follows the finger, and once it has gone
 * more than half its width it slides out and the callbacks' onDismiss runs; otherwise it slides
 * back. A touch that doesn't move past the touch slop is left to the row's click listener.
 */
public class SwipeDismissTouchListener implements View.OnTouchListener {

    public interface DismissCallbacks {
        boolean canDismiss(Object token);

        void onDismiss(View view, Object token);
    }

    private final View view;
    private final Object token;
    private final DismissCallbacks callbacks;
    private final int slop;
    private float downX;
    private boolean swiping;

    public SwipeDismissTouchListener(View view, Object token, DismissCallbacks callbacks) {
        this.view = view;
        this.token = token;
        this.callbacks = callbacks;
        this.slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                swiping = false;
                return false;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - downX;
                if (!swiping && Math.abs(dx) > slop && callbacks.canDismiss(token)) {
                    swiping = true;
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (swiping) {
                    view.setTranslationX(dx);
                    return true;
                }
                return false;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (!swiping) {
                    return false;
                }
                swiping = false;
                float dx = event.getRawX() - downX;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > view.getWidth() / 2f) {
                    view.animate().translationX(dx > 0 ? view.getWidth() : -view.getWidth()).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            callbacks.onDismiss(view, token);
                        }
                    });
                } else {
                    view.animate().translationX(0);
                }
                return true;
            }
            default:
                return false;
        }
    }
}
