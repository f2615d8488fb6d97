/*
 * Draws over the circular picture of PureCircleImageView: while setSelected has marked it chosen,
 * onDraw adds a 3 dp ring just inside the view's bounds.
 */
package telvovex.parknshopapp.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A round category picture that shows a green ring while it is the chosen one.
 */
public class CircleImageView extends PureCircleImageView {
    final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    boolean selected;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setColor(0xFF00A19A);
        ring.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /**
     * Keeps the choice in its own field without calling the View's setSelected; invalidate() makes
     * the ring appear or vanish on the next draw.
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        invalidate();
    }

    public boolean getSelected() {
        return selected;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selected) {
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            // Half the stroke is taken off so the ring stays inside the view: a 100 by 80 px view
            // at density 2 gives radius 40 and stroke 6, so the ring is drawn at 37.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - ring.getStrokeWidth() / 2f, ring);
        }
    }
}
