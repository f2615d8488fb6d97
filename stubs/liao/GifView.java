// Stand-in for the GifView library's view (liao.GifView), which is not served: a plain ImageView
// that takes the calls the profile page makes (the animated picture is not played).
package liao;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifView extends ImageView {

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** showAnimation */
    public void a() {
    }

    /** setShowDimension(width, height) */
    public void a(int width, int height) {
        setMinimumWidth(width);
        setMinimumHeight(height);
    }

    /** setScaleType(type) */
    public void a(e type) {
        setScaleType(type == e.COVER ? ScaleType.CENTER_CROP : ScaleType.FIT_CENTER);
    }
}
