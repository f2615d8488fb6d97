/*
 * Extends VideoView with a prepared listener and an info listener. The prepared listener seeks to
 * startPosition, starts playback and notifies the callback. The info listener turns buffering
 * start and end into callback calls. Taps toggle the attached CustomMediaController, which in turn
 * starts or pauses this view, and setMediaController links the two both ways. With fitXY set,
 * measuring takes the whole size the parent offers instead of VideoView's aspect-kept size.
 */
package tw.com.velmedor.sdk.tool;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.VideoView;

/**
 * The player's VideoView: starts at a given position once prepared, reports buffering and
 * readiness to its callback, shows its CustomMediaController on a tap and can stretch the video
 * to fill the view (for streams recorded upright).
 */
public class CustomVideoView extends VideoView {

    public interface VideoViewCallback {
        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);

        void onVideoReady(MediaPlayer mediaPlayer);

        void onVideoStart(MediaPlayer mediaPlayer);

        void onFullscreen(boolean fullscreen);
    }

    /** What the player screen implements. */
    public interface PlayerCallback extends VideoViewCallback {
    }

    public CustomMediaController mediaController;
    public VideoViewCallback callback;
    public String videoPath;
    public int startPosition;
    public boolean fitXY;

    public CustomVideoView(Context context) {
        this(context, null);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs once the media is prepared. A startPosition of 0 or less plays from the start,
        // while 15000 resumes 15 s in. onVideoReady and then onVideoStart are called right after
        // start().
        setOnPreparedListener(mp -> {
            if (startPosition > 0) {
                seekTo(startPosition);
            }
            start();
            if (callback != null) {
                callback.onVideoReady(mp);
                callback.onVideoStart(mp);
            }
        });
        setOnInfoListener((mp, what, extra) -> {
            if (callback == null) {
                // Returning false in every case leaves each info to the player's own handling;
                // with no callback set, nothing is reported.
                return false;
            }
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                callback.onBufferingStart(mp);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                callback.onBufferingEnd(mp);
            }
            return false;
        });
    }

    public void setMediaController(CustomMediaController controller) {
        mediaController = controller;
        if (controller != null) {
            // Hands this view to the controller so its button can act on it; with a null
            // controller, taps no longer show any controls.
            controller.setVideoView(this);
        }
    }

    @Override
    public void setVideoPath(String path) {
        // Recorded before loading, so isVideoLoaded turns true as soon as a path is set, whether
        // or not preparation later succeeds.
        videoPath = path;
        super.setVideoPath(path);
    }

    /**
     * Read only in the prepared listener, so it takes effect only if set before the media finishes
     * preparing.
     */
    public void setStartPosition(int milliseconds) {
        startPosition = milliseconds;
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        this.callback = callback;
    }

    public void setFitXY(boolean fitXY) {
        this.fitXY = fitXY;
        requestLayout();
    }

    public boolean isVideoLoaded() {
        return videoPath != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down action toggles, so one tap toggles once. Returning true in every case
        // keeps the rest of the gesture coming here even without a controller.
        if (mediaController != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mediaController.toggle();
        }
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (fitXY) {
            // getDefaultSize with a minimum of 0 takes the spec size for EXACTLY and AT_MOST and 0
            // for UNSPECIFIED, so the surface fills the offered box and the picture is stretched.
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
