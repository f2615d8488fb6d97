/*
 * Animates a view's layout height in a straight line from a start value to an end value, rewriting
 * the view's layout params and requesting a new layout on every animation frame.
 */
package telvovex.parknshopapp.View.Animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class HeightAnimation extends Animation
{
    protected final int originalHeight;
    protected final View view;
    protected float perValue;

    public HeightAnimation(View view, int fromHeight, int toHeight) {
        this.view = view;
        this.originalHeight = fromHeight;
        this.perValue = (float)(toHeight - this.originalHeight);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Example: from 100 to 300 gives perValue 200, so at interpolatedTime 0.5 the height is
        // 100 + 200 × 0.5 = 200; the int cast truncates any fraction.
        view.getLayoutParams().height = (int) (originalHeight + perValue * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
