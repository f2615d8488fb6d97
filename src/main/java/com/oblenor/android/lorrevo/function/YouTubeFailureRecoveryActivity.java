package com.oblenor.android.lorrevo.function;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.c;
import com.google.android.youtube.player.i;
import com.google.android.youtube.player.k;
import com.oblenor.android.lorrevo.R;

/**
 * An abstract {@link YouTubeBaseActivity} that automatically handles recovery if the YouTube app
 * is not installed, out of date or disabled.
 * <p>
 * In this activity we assume that the developer is using the {@link com.google.android.youtube.player.k} to
 * initialize the YouTubePlayer. This abstract activity therefore implements
 * {@link com.google.android.youtube.player.i} and lets the developer provide an instance of the
 * YouTubePlayerProvider by abstracting the {@link #getYouTubePlayerProvider()} method.
 */
public abstract class YouTubeFailureRecoveryActivity extends YouTubeBaseActivity
    implements i {

  /**
   * Only results carrying request code 1 trigger a retry in onActivityResult.
   */
  private static final int RECOVERY_DIALOG_REQUEST = 1;

  @Override
  public void onInitializationFailure(k provider,
      c errorReason) {
    if (errorReason.a()) {
      // If YouTube is disabled or needs update, the following line will display a user recoverable
      // dialog prompting the user to enable or update YouTube.
      errorReason.a(this)
          .show();
    } else {
      // YouTube is not available on this device for other reasons like it is missing or marked as
      // disabled by the user. Display a normal error message.
      String errorMessage = String.format(
          getString(R.string.error_player), errorReason.toString());
      Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Retries whatever resultCode the recovery produced, with this activity as the listener again.
    if (requestCode == RECOVERY_DIALOG_REQUEST) {
      // Retry initialization if user performed a recovery action
      getYouTubePlayerProvider().a("YOUR_YOUTUBE_API_KEY", this);
    }
  }

  /**
   * Must return the same k the subclass initialized, since a retry reinitializes whatever this
   * returns.
   */
  protected abstract k getYouTubePlayerProvider();

}
