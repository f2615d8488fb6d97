package com.lorrevo.WhatsappStickers.activity;

import android.os.AsyncTask;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import response.StickerSetResponse;

/**
 * Downloads a sticker set's JSON from the URL it is executed with, off the main thread, and reports
 * the parsed set or the failure to its listener on the main thread.
 */
public class PackDownloadTask extends AsyncTask<String, Void, StickerSetResponse> {

    private final PackDownloadListener listener;
    private String errorMsg;

    public PackDownloadTask(PackDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    protected StickerSetResponse doInBackground(String... urls) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                errorMsg = "sticker set download failed: HTTP " + connection.getResponseCode();
                return null;
            }
            try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, StickerSetResponse.class);
            }
        } catch (Exception e) {
            errorMsg = "sticker set download failed: " + e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(StickerSetResponse result) {
        if (result != null) {
            listener.onDownloadSuccess(result);
        } else {
            listener.onDownloadFail(errorMsg);
        }
    }
}
