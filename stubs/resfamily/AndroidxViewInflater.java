// Build glue, not program code: the build gives aapt one family of library res, the support
// 28.0.0 one, which serves the androidx R packages too (androidx 1.0 is support 28 renamed). Its
// layouts name the support classes (android.support.v7.widget.ContentFrameLayout, ...), which an
// androidx AppCompatActivity can't cast to its own. Set as viewInflaterClass in the theme of
// androidx activities (style Theme.LorrevoPlayer), this inflater builds the androidx class of the
// same name instead. A support-library activity given this theme falls back to its own inflater.
package resfamily;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AppCompatViewInflater;

public class AndroidxViewInflater extends AppCompatViewInflater {
    private static final String[][] RENAMED = {
            {"android.support.v7.widget.RecyclerView", "androidx.recyclerview.widget.RecyclerView"},
            {"android.support.v4.widget.NestedScrollView", "androidx.core.widget.NestedScrollView"},
            {"android.support.v7.widget.", "androidx.appcompat.widget."},
            {"android.support.v7.view.", "androidx.appcompat.view."},
            {"android.support.v7.app.", "androidx.appcompat.app."},
    };

    @Override
    protected View createView(Context context, String name, AttributeSet attrs) {
        for (String[] renamed : RENAMED) {
            if (name.startsWith(renamed[0])) {
                try {
                    Class<? extends View> type = Class.forName(renamed[1] + name.substring(renamed[0].length()),
                            false, context.getClassLoader()).asSubclass(View.class);
                    return type.getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
                } catch (ReflectiveOperationException e) {
                    return null;
                }
            }
        }
        return null;
    }
}
