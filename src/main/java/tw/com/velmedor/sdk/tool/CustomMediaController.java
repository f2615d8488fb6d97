/*
 * A FrameLayout with one centred ImageView that switches the bound CustomVideoView between playing
 * and paused. show redraws the icon, makes the layer visible and arms a single delayed hide. hide
 * cancels that timer, makes the layer GONE and runs the static onShowCallback. The video view is
 * bound through setVideoView, which CustomVideoView.setMediaController calls.
 */
package tw.com.velmedor.sdk.tool;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import tw.com.velmedor.sdk.R;

/**
 * Play/pause control laid over the CustomVideoView. A tap on the video shows it; it hides again
 * after a few seconds, and then onShowCallback brings the player's own overlay back.
 */
public class CustomMediaController extends FrameLayout {
    /**
     * Milliseconds the controls stay up after the latest show; every show, including one after a
     * play/pause tap, restarts the count.
     */
    public static final int SHOW_TIME = 3000;

    /** Runs when the controls hide and the player's overlay is to be shown again. */
    public static Runnable onShowCallback;

    public CustomVideoView videoView;
    public final ImageView playPauseButton;
    /**
     * One shared Runnable, so removeCallbacks in show and hide can cancel the pending hide; a new
     * lambda on each call could not be matched and removed.
     */
    private final Runnable hideRunnable = this::hide;

    public CustomMediaController(Context context) {
        this(context, null);
    }

    public CustomMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        playPauseButton = new ImageView(context);
        // 56 dp in pixels; at density 2.0 the button is 112 px square.
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        addView(playPauseButton, new LayoutParams(size, size, Gravity.CENTER));
        playPauseButton.setOnClickListener(v -> togglePlay());
        setVisibility(GONE);
    }

    public void setVideoView(CustomVideoView videoView) {
        this.videoView = videoView;
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void toggle() {
        if (isShowing()) {
            hide();
        } else {
            show();
        }
    }

    public void show() {
        updateButton();
        setVisibility(VISIBLE);
        // Clearing first keeps only one hide pending, so a tap 2 s into a display gives a full 3 s
        // more instead of vanishing 1 s later.
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, SHOW_TIME);
    }

    public void hide() {
        removeCallbacks(hideRunnable);
        setVisibility(GONE);
        // The callback is static and so shared by every controller; when it is null, hiding only
        // changes visibility.
        if (onShowCallback != null) {
            onShowCallback.run();
        }
    }

    public void togglePlay() {
        // Without a bound video the button does nothing; otherwise show runs after the toggle so
        // the icon matches the new state and the timer restarts.
        if (videoView == null) {
            return;
        }
        if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.start();
        }
        show();
    }

    private void updateButton() {
        boolean playing = videoView != null && videoView.isPlaying();
        playPauseButton.setImageResource(playing ? R.drawable.stop_icon : R.drawable.play_icon);
    }
}
