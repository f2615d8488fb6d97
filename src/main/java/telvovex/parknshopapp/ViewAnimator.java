/*
 * Static helpers that fade a view in or out over 200 ms.
 */
package telvovex.parknshopapp;

import android.view.View;

/**
 * Shows and hides a panel with a short fade.
 */
public class ViewAnimator {
    static final long DURATION = 200;

    public static void show(View view) {
        // Alpha drops to zero before the view becomes visible, so it doesn't flash at full
        // opacity.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(DURATION);
    }

    public static void hide(final View view) {
        view.animate().alpha(0f).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        });
    }
}
