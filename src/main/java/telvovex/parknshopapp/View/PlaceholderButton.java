package telvovex.parknshopapp.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image button whose icon is a plain placeholder (a solid shape): its word, the content
 * description, is written over the shape so that the button says what it does.
 */
public class PlaceholderButton extends AppCompatImageView {
    final Paint word = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PlaceholderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        word.setColor(0xFF212121);
        word.setTextAlign(Paint.Align.CENTER);
        word.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getContentDescription() != null) {
            canvas.drawText(getContentDescription().toString(), getWidth() / 2f, (getHeight() - word.ascent() - word.descent()) / 2f, word);
        }
    }
}
