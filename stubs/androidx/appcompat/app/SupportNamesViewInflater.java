// Bridge for the build's single resource family: the support 28 res serve androidx.appcompat's R,
// and their layouts (the window's sub-decor abc_screen_*) name android.support.v7.widget classes,
// which androidx.appcompat's delegate casts to its own. Named as viewInflaterClass in the theme of
// the androidx AppCompatActivity screens (Theme.Harmochromia), it makes the androidx.appcompat
// class of the same simple name for those tags.
package androidx.appcompat.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SupportNamesViewInflater extends AppCompatViewInflater {
    private static final String SUPPORT_WIDGETS = "android.support.v7.widget.";

    @Override
    protected View createView(Context context, String name, AttributeSet attrs) {
        if (!name.startsWith(SUPPORT_WIDGETS)) {
            return null;
        }
        try {
            return (View) Class.forName("androidx.appcompat.widget." + name.substring(SUPPORT_WIDGETS.length()))
                    .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
