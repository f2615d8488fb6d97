/*
 * Handles three kinds of broadcast. A notification dismissal reports a clear event for its
 * campaign, and a delayed-notification alarm posts its notification now. An install referrer is
 * forwarded once inside the app's package, saved to shared preferences and, the first time one is
 * saved, sent as a tracking call. Any exception or throwable is logged and swallowed.
 */
package com.brasavo.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

public class BrasavoReceiver extends BroadcastReceiver {
    private static final String TAG = "BrasavoReceiver";


    public void onReceive(Context context, Intent intent) {

        Log.d("BrasavoReceiver","onReceive "+intent);

        try {
        	
            if (intent.getExtras() != null) {
                intent.getExtras().containsKey(null); // forces unparcelling so an unreadable
                // extra throws here and the intent is ignored.
            }
        } catch (Exception e) {
            // Unreadable extras end the handling silently.
            return;
        }

        try {
            if (intent.getExtras() != null) {
                String theCampaignId = intent.getExtras().getString(BrasavoGCMBroadcastReciver.CAMPAIGN_ID);
                String argAppCallBackParam = intent.getExtras().getString(
                        BrasavoGCMBroadcastReciver.APP_CALL_BACK_PARAM);
                String msg = intent.getExtras().getString(BrasavoGCMBroadcastReciver.MSG);
                String extra = intent.getExtras().getString(BrasavoGCMBroadcastReciver.EXTRA);
                String value = intent.getExtras().getString(BrasavoGCMBroadcastReciver.TEST_CAMPAIGN);
                boolean clear = intent.getExtras().getBoolean("clear");

                // Sent by the notification's delete intent; the return keeps a dismissal from also
                // reposting the notification.
                if (theCampaignId != null && clear) {
                    NetworkHelper.reportEventToEngagmentServer(
                            NetworkHelper.createCampaignRequestString("clear", theCampaignId, value, extra,context, true),context);
                    return;

                }

                // Alarm broadcasts from setAlarmManager land here, and reporting on open is always
                // turned on for them.
                if (theCampaignId != null && msg != null) {
                	Log.d("BrasavoTracking","send notification from brasavo reciver, clear= "+clear);
                	BrasavoGCMBroadcastReciver.sendNotification(BrasavoGCMBroadcastReciver.SHOULD_OPEN_NOTIFICATION_NOW, context, msg, theCampaignId, argAppCallBackParam, value, extra,true);
                	return;
                }

            }
            // A copy carrying the forwarded flag skips this whole referrer block, so it is not
            // forwarded, saved or reported a second time.
            if( !intent.getBooleanExtra("BRASAVO_RECEIVER_FORWARDED",false) ){
            	
                if (intent.getAction().equals("com.android.vending.INSTALL_REFERRER")) {

                    intent.putExtra("BRASAVO_RECEIVER_FORWARDED",true);

                    // Clearing the component and setting the package delivers the ordered
                    // broadcast to every matching receiver in this app, not only this one.
                    intent.setComponent(null);
                    intent.setPackage(context.getPackageName());

                    context.sendOrderedBroadcast(intent, null);
                }

                SharedPreferences prefs = null;
                String appId;
                boolean hadReferrer;

                synchronized (BrasavoTracking.sherdPreferanceLocker) { // guard shared preferences access

                    prefs = context.getSharedPreferences(
                            "com.brasavo", Context.MODE_PRIVATE);

                    // Read before the write below, so only the first saved referrer triggers
                    // tracking; later ones overwrite the value but are not resent.
                    hadReferrer = prefs.contains("brasavoReferrer");

                    String referrer = intent.getStringExtra("referrer");
                    if (referrer == null || referrer.equals("")) {
                        Log.d("BrasavoReceiver","null referrer");
                        return;
                    }

                    // The referrer is saved synchronously with commit, even when the app id check
                    // below then returns early.
                    prefs.edit().putString("brasavoReferrer", referrer).commit();

                    BrasavoTracking.REFFERER_VALUE = referrer;

                    appId = prefs.getString("brasavoAppId", null);

                    // The literal string "null" counts as a missing app id.
                    if (appId == null || appId.equals("") || appId.equals("null")) {
                        Log.d("BrasavoReceiver", "null app id on referrer received!");
                        return;
                    }

                }




                // send the referral only once
                if (hadReferrer) {
                    Log.d(TAG, "Previously had referrer, not resending");
                } else {
                    // The app id is sent with "&gotref=1" appended, so abc becomes abc&gotref=1.
                    BrasavoTracking.getInstance(context, appId).brasavoSendTracking("",
                            appId + "&gotref=1",true,null);
                }
            }

        }
        catch (Exception e) {
            Log.d("BrasavoReceiver exception", " " +e);
        }
        catch(Throwable e){
            Log.d("BrasavoReceiver throwable", " " +e);
        }


    }


}
