package com.oblenor.android.lorrevo;

import com.google.android.youtube.player.f;

/** The product video's state: when the video has played to its end, the player closes. */
final class VideoStateListener implements f.d {

	private final PlayerwYoutubeAPI activity;

	VideoStateListener(PlayerwYoutubeAPI activity) {
		this.activity = activity;
	}

	@Override
	public void onLoading() {
	}

	@Override
	public void onLoaded(String videoId) {
	}

	@Override
	public void onVideoStarted() {
	}

	@Override
	public void onVideoEnded() {
		activity.finish();
	}

	@Override
	public void onError(String reason) {
	}
}
