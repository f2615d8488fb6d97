// Stand-in for Mp4Composer (the library is not served and needs the platform's GL video
// pipeline): writes the source video to the destination unchanged, lets the filter draw once on a
// frame-sized canvas, releases it, and reports completion or the failure (Listener's a() =
// onCompleted, a(Exception) = onFailed, a(double) = onProgress).
package com.daasuu.mp4compose.composer;

import android.graphics.Bitmap;

import com.daasuu.mp4compose.filter.GlOverlayFilter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class Mp4Composer {

    public interface Listener {
        void a();

        void a(Exception exception);

        void a(double progress);
    }

    private final String src;
    private final String destination;
    private GlOverlayFilter filter;
    private Listener listener;

    public Mp4Composer(String src, String destination) {
        this.src = src;
        this.destination = destination;
    }

    public Mp4Composer filter(GlOverlayFilter filter) {
        this.filter = filter;
        return this;
    }

    public Mp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public Mp4Composer start() {
        try {
            Files.copy(new File(src).toPath(), new File(destination).toPath(), StandardCopyOption.REPLACE_EXISTING);
            if (filter != null) {
                filter.draw(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
                filter.release();
            }
            if (listener != null) {
                listener.a(1.0);
                listener.a();
            }
        } catch (IOException e) {
            if (listener != null) listener.a(e);
        }
        return this;
    }
}
