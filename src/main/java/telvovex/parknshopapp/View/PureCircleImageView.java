/*
 * Clips the picture's normal drawing to the largest circle centred in the view, then strokes a
 * grey border on its edge; setBorderWidth changes the border or, at zero, removes it.
 */
package telvovex.parknshopapp.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * A picture cut to a circle, with a thin ring around it unless its border width is set to 0.
 */
public class PureCircleImageView extends AppCompatImageView {
    final Path clip = new Path();
    final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    int borderWidth;

    public PureCircleImageView(Context context) {
        this(context, null);
    }

    public PureCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default border is one dp rounded to whole pixels: at density 1.5 it is 2 px, at 0.75
        // it is 1 px.
        borderWidth = Math.round(getResources().getDisplayMetrics().density);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(0xFFCCCCCC);
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // Reset on every draw because the size can change between draws; without it circles would
        // pile up in the path.
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            border.setStrokeWidth(borderWidth);
            // Half the width is taken off the radius so the stroke lies inside the view.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - borderWidth / 2f, border);
        }
    }
}
