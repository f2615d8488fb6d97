/*
 * Fetches one image with HttpURLConnection on AsyncTask's background thread and decodes it with
 * BitmapFactory. doInBackground writes a message to errorMsg on each failure and returns null.
 * onPostExecute then runs on the main thread and sends a bitmap to onSuccess, or null to onFail
 * with that message.
 */
package com.lorrevo.WhatsappStickers.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the image at the URL it is executed with, off the main thread, and hands the bitmap or
 * the failure to its listener on the main thread.
 */
public class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {

    public interface ImageDownloadListener {
        void onSuccess(Bitmap bitmap);

        void onFail(String msg);
    }

    private final ImageDownloadListener listener;
    /**
     * Written on the background thread, then read in onPostExecute, which AsyncTask runs after
     * doInBackground returns.
     */
    private String errorMsg;

    public ImageDownloadTask(Context context, ImageDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        try {
            // Only the first URL passed to execute is downloaded.
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                errorMsg = "image download failed: HTTP " + connection.getResponseCode() + " " + urls[0];
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream returns null when the data is not an image it can decode, so a 200
                // response with other content still fails.
                if (bitmap == null) {
                    errorMsg = "not an image: " + urls[0];
                }
                return bitmap;
            }
        } catch (Exception e) {
            errorMsg = "image download failed: " + e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            listener.onSuccess(bitmap);
        } else {
            listener.onFail(errorMsg);
        }
    }
}
