/*
 * Plays one YouTube video full-width in a layout that adapts to orientation and fullscreen, and
 * turns the back key into a delayed exit. onCreate forces the resource locale, inflates the layout
 * and starts player initialization; onInitializationSuccess then sets up the player and loads
 * youtubeutil.currentYoutubeId. doLayout resizes the player after creation, after every
 * configuration change and after every fullscreen toggle. The first back press shows a loading
 * dialog and sends GOBACK to VideoPlayerHandler by way of a short-lived HandlerThread, which
 * onDestroy stops.
 */
package com.oblenor.android.lorrevo;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.LinearLayout;

import com.google.android.youtube.player.YouTubePlayerView;
import com.oblenor.android.lorrevo.function.YouTubeFailureRecoveryActivity;
import com.oblenor.android.lorrevo.function.youtubeutil;
import com.oblenor.android.lorrevo.managers.Manager_Language;
import com.oblenor.android.lorrevo.object.Member;

import java.util.Locale;

public class PlayerwYoutubeAPI extends YouTubeFailureRecoveryActivity implements
		com.google.android.youtube.player.h {
		// message asking the handler to leave the player
		private static final int GOBACK = 2823242;

		private LinearLayout baseLayout;
		private YouTubePlayerView playerView;
		private boolean fullscreen;
		/**
		 * Sensor portrait exists only from API level 9, so older devices fall back to plain
		 * portrait.
		 */
		private static final int PORTRAIT_ORIENTATION = Build.VERSION.SDK_INT < 9
				? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				: ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
		/**
		 * Saved under "isVideoViewed" in the "Pref" preferences on each pause.
		 */
		private int isVideoViewed;
		private Dialog daloading;
		/**
		 * Starts at 0 and is set to 1 by the first back press and never reset, so the dialog and
		 * exit thread are started at most once per activity instance.
		 */
		private int ispress = 0;
		private PlayerwYoutubeAPI playerYoutubeAPIActivity = this;

		@Override
		protected com.google.android.youtube.player.k getYouTubePlayerProvider() {
			// The player view serves as the provider the superclass asks for.
			return playerView;
		}


		@Override
		public void onConfigurationChanged(Configuration newConfig) {
			super.onConfigurationChanged(newConfig);
			// Re-runs the layout so a rotation switches between the row and column arrangement.
			doLayout();
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			// The locale is set before super.onCreate and setContentView so the layout below
			// inflates with it; any Member.locale containing "zh", such as "zh_TW" or "zh_CN",
			// picks Traditional Chinese, anything else US English. Member.locale must not be null,
			// since contains would throw.
			Configuration config = playerYoutubeAPIActivity.getResources().getConfiguration();
			if (Member.locale.contains("zh")) {
				config.locale = Locale.TRADITIONAL_CHINESE;
			} else {
				config.locale = Locale.US;
			}
			playerYoutubeAPIActivity.getResources().updateConfiguration(config, null);
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_detail_video_player_layout);
			Manager_Language.setLangDisplayWithNoRefresh(this, Member.locale);
			baseLayout = (LinearLayout) findViewById(R.id.player_layout);
			playerView = (YouTubePlayerView) findViewById(R.id.player_view);
			// Initialization completes later, in onInitializationSuccess, with this activity
			// passed as the listener.
			playerView.a("YOUR_YOUTUBE_API_KEY",
					this);

			// Sizes the player for the starting orientation before any player callback arrives.
			doLayout();
		}

		@Override
		protected void onDestroy() {
			// Drops a GOBACK post that has not run yet and stops the exit thread; both are null
			// unless back was pressed.
			if (mThreadHandler != null) {
				mThreadHandler.removeCallbacks(launchRunnable);
			}
			if (mThread != null) {
				mThread.quit();
			}
			// Dismisses the loading dialog so it does not outlive the activity window.
			if (daloading != null) {
				daloading.dismiss();
			}
			super.onDestroy();

		}

		@Override
		public void onFullscreen(boolean isFullscreen) {
			fullscreen = isFullscreen;

			doLayout();
		}

		@Override
		public void onInitializationSuccess(com.google.android.youtube.player.k provider,
				com.google.android.youtube.player.f player, boolean wasRestored) {
			player.b();
			player.a(this);

			int flags = player.a();

			// Portrait is requested on every initialization, including after a restore.
			setRequestedOrientation(PORTRAIT_ORIENTATION);
			// Reads the current flags and adds bit 4 to them, keeping the other bits set.
			player.a(flags | 4);

			// A restored player is not handed the video id again.
			if (!wasRestored) {
				player.a(youtubeutil.currentYoutubeId);
			}
			player.a(new VideoStateListener(this));
		}

		/**
		 * In fullscreen the player fills the parent and the base orientation and weight stay as
		 * they were; otherwise landscape puts it in a horizontal row with width 0 and weight 1 so
		 * it takes the space its siblings leave, and portrait stacks it full-width in a vertical
		 * column with weight 0.
		 */
		private void doLayout() {
			LinearLayout.LayoutParams playerParams = (LinearLayout.LayoutParams) playerView
					.getLayoutParams();
			if (fullscreen) {
				playerParams.width = LayoutParams.MATCH_PARENT;
				playerParams.height = LayoutParams.MATCH_PARENT;
			} else {
				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
					playerParams.width = 0;
					playerParams.height = LayoutParams.WRAP_CONTENT;
					playerParams.weight = 1;
					baseLayout.setOrientation(LinearLayout.HORIZONTAL);
				} else {

					playerParams.width = LayoutParams.MATCH_PARENT;
					playerParams.height = LayoutParams.WRAP_CONTENT;
					playerParams.weight = 0;
					baseLayout.setOrientation(LinearLayout.VERTICAL);
				}
			}
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Only the initial down event of a back press counts; key repeats, later presses and
			// every other key fall through to return false.
			if ((keyCode == KeyEvent.KEYCODE_BACK)
					&& (event.getRepeatCount() == 0)) {
				String psc = event.getRepeatCount() + "";
				if (ispress == 0) {
					if (daloading != null) {
						daloading.dismiss();
					}
					// A fresh title-less, transparent dialog that the user cannot cancel stays up
					// until the activity is destroyed.
					daloading = new Dialog(playerYoutubeAPIActivity);
					daloading.requestWindowFeature(Window.FEATURE_NO_TITLE);
					daloading
							.getWindow()
							.setBackgroundDrawable(new ColorDrawable(0));
					daloading.setContentView(R.layout.loading_main);
					daloading.setCancelable(false);
					daloading.show();

					ispress = 1;

					// GOBACK is sent from this new thread rather than directly; onDestroy removes
					// the post and quits the thread.
					mThread = new HandlerThread("PlayerwYoutubeAPIThread");
					mThread.start();
					mThreadHandler = new Handler(mThread.getLooper());
					mThreadHandler.post(launchRunnable);

					// Consumes the first press so the default back handling does not run for it.
					return true;

				}
			}

			return false;
		}

		private Runnable launchRunnable = new Runnable() {

			@Override
			public void run() {
				mHandler.sendEmptyMessage(GOBACK);
			}
		};
		private HandlerThread mThread;
		private Handler mThreadHandler;
		VideoPlayerHandler mHandler = new VideoPlayerHandler(
				this);

		@Override
		protected void onPause() {
			super.onPause();

			// Mode 0 is MODE_PRIVATE; commit writes synchronously before the pause returns.
			SharedPreferences settings = getSharedPreferences("Pref", 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("isVideoViewed", isVideoViewed);
			editor.commit();
		}

		public static int px2dip(Context context, float pxValue) {
			final float scale = context.getResources().getDisplayMetrics().density;
			// Converts pixels to density-independent pixels rounded to the nearest whole value: at
			// density 2.0, 75 px gives 75 / 2 + 0.5 = 38.0, so 38.
			return (int) (pxValue / scale + 0.5f);
		}

}
