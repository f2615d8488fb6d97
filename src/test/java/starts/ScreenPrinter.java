/*
 * Lays an activity's window out at a fixed 720 by 1280 pixels and gathers the texts and view ids
 * of its visible views in a depth-first walk. It prints both and draws the window into a PNG under
 * target/screens. Callers get the texts back to assert on.
 */
package starts;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowLooper;

/** Shared by the programs' starts: prints the screen an activity shows and writes a PNG of it. */
public final class ScreenPrinter {
    private ScreenPrinter() {}

    /** Prints the visible texts and view ids of the activity's window, writes target/screens/NAME.png, returns the texts. */
    public static List<String> show(Activity activity, String name) throws Exception {
        // Runs what the activity posted to the main looper, so the views are in their final state
        // before they are measured.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // Robolectric does not size the window, so an exact measure and layout give the views
        // their bounds before they are read and drawn.
        int w = 720, h = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        List<String> texts = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        walk(root, texts, ids);
        System.out.println("== Screen of " + name + ": " + activity.getClass().getName());
        System.out.println("texts: " + texts);
        System.out.println("view ids: " + ids);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens when it is missing; the file takes its name from the caller's
        // name argument.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file.getAbsolutePath());
        return texts;
    }

    private static void walk(View view, List<String> texts, List<String> ids) {
        // An INVISIBLE or GONE view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.getId() != View.NO_ID) {
            try {
                ids.add(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException unnamed) {
                ids.add(String.valueOf(view.getId()));
            }
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Null and empty texts are left out of the list.
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) walk(group.getChildAt(i), texts, ids);
        }
    }
}
