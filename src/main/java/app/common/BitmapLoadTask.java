/*
 * Downloads one image URL off the UI thread, decodes it and shows it in the given ImageView.
 * doInBackground sets currentUrl and returns the bitmap. onPostExecute then stores a non-null
 * result in bitmapCache under currentUrl and displays it on the UI thread.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

public class BitmapLoadTask extends AsyncTask<String, Void, Bitmap> {
    public String tag = BitmapLoadTask.class.getSimpleName();

    public HashMap<String, Bitmap> bitmapCache = new HashMap<>();
    public ImageView imageView;
    public String currentUrl;

    public BitmapLoadTask(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public Bitmap doInBackground(String... params) {
        Bitmap b = null;
        String url = params[0];
        // The literal text "null" yields no bitmap, so the view is left unchanged.
        if (url.equals("null")) return b;

        currentUrl = "";
        int lps = url.lastIndexOf("//");
        if (lps >= 0) {
            currentUrl = url.substring(lps + 1);

            b = bitmapCache.get(currentUrl);
            if (b != null) {
                Log.e(tag, "find " + currentUrl);
                return b;
            }
        }

        try {
            URL conn = new URL(url);
            try (InputStream input = FirebasePerfUrlConnection.openStream(conn)) {
                b = BitmapFactory.decodeStream(input);
            }
        } catch (Exception e) {
            // Any failure to open, read or decode the image is logged, and the result stays null.
            Log.e(tag, String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
        return b;
    }

    @Override
    public void onPostExecute(Bitmap result) {
        if (result != null) {
            bitmapCache.put(currentUrl, result);
            imageView.setImageBitmap(result);
        }
    }
}
