package com.oblenor.android.lorrevo.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

/**
 * Receives the push messages (Google Cloud Messaging's intents). Push can't be had here: the
 * service runs only when such an intent is delivered to it, and notes the message so that the
 * start screen reports the app as opened by a push.
 */
public class gcm_intent_service extends IntentService {

	public static boolean isActByPush = false;
	public static String msgId = "";

	public gcm_intent_service() {
		super("gcm_intent_service");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent == null ? null : intent.getExtras();
		if (extras != null && extras.containsKey("msg_id")) {
			msgId = extras.getString("msg_id");
			isActByPush = true;
		}
	}
}
