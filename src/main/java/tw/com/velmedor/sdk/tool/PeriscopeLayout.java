package tw.com.velmedor.sdk.tool;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Random;

import tw.com.velmedor.sdk.R;

/**
 * Floats emoji up from a target view (the heart button), like the hearts of a live stream. Each
 * emoji is added as a child, rises and fades, and is removed when its animation ends.
 */
public class PeriscopeLayout extends RelativeLayout {
    public static final int[] EMOJI = {
            R.drawable.lorrevo_emogi_0, R.drawable.lorrevo_emogi_1, R.drawable.lorrevo_emogi_2,
            R.drawable.lorrevo_emogi_3, R.drawable.lorrevo_emogi_4};
    public static final long DURATION = 2000;

    public View targetView;
    private final Random random = new Random();

    public PeriscopeLayout(Context context) {
        this(context, null);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public void showEmoji() {
        final ImageView emoji = new ImageView(getContext());
        emoji.setImageResource(EMOJI[random.nextInt(EMOJI.length)]);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        addView(emoji, new LayoutParams(size, size));

        // start over the target view (or at the bottom right without one)
        int[] here = new int[2];
        getLocationInWindow(here);
        float x = getWidth() - size;
        float y = getHeight() - size;
        if (targetView != null) {
            int[] there = new int[2];
            targetView.getLocationInWindow(there);
            x = there[0] - here[0] + (targetView.getWidth() - size) / 2f;
            y = there[1] - here[1];
        }
        emoji.setX(x);
        emoji.setY(y);
        emoji.animate()
                .translationYBy(-getHeight() / 2f)
                .translationXBy((random.nextFloat() - 0.5f) * size * 2)
                .alpha(0)
                .setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        removeView(emoji);
                    }
                });
    }
}
