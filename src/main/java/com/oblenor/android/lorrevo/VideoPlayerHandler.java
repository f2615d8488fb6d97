package com.oblenor.android.lorrevo;

import android.os.Handler;
import android.os.Message;

/** The product video's handler: GOBACK (sent after back was pressed) leaves the player. */
final class VideoPlayerHandler extends Handler {

	private static final int GOBACK = 2823242;

	private final PlayerwYoutubeAPI activity;

	VideoPlayerHandler(PlayerwYoutubeAPI activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == GOBACK) {
			activity.finish();
		}
	}
}
