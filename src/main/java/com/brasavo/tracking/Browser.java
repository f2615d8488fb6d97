package com.brasavo.tracking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened from a Brasavo campaign notification: reports the open of the campaign to the engagement
 * server and hands the notification's data on to the app's launcher activity.
 */
public class Browser extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String campaignId = intent.getStringExtra(BrasavoGCMBroadcastReciver.CAMPAIGN_ID);
        if (campaignId != null) {
            NetworkHelper.reportEventToEngagmentServer(NetworkHelper.createCampaignRequestString(
                    NetworkHelper.EV_REPORT, campaignId,
                    intent.getStringExtra(BrasavoGCMBroadcastReciver.TEST_CAMPAIGN),
                    intent.getStringExtra(BrasavoGCMBroadcastReciver.EXTRA), this, true), this);
        }
        Intent launcher = BrasavoTracking.getLauncherActivityIntent(this);
        if (launcher != null) {
            launcher.putExtras(intent);
            startActivity(launcher);
        }
        finish();
    }
}
