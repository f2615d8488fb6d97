/*
 * Receives push messages and registration broadcasts, and turns pushes into status-bar
 * notifications. onReceive stores a new registration id only when none is stored yet, and sends it
 * to the backend on a background thread; any other broadcast has its push extras read and handed
 * to sendNotification. sendNotification either posts at once or, given a delay in hours, schedules
 * an alarm through setAlarmManager. A notification posted at once has a tap intent for the Browser
 * activity or the launcher, and a delete intent for BrasavoReceiver. The alarm's broadcast reaches
 * BrasavoReceiver, which calls sendNotification again to post immediately.
 */
package com.brasavo.tracking;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

public class BrasavoGCMBroadcastReciver extends BroadcastReceiver {
	/**
	 * Rebuilt on every non-registration broadcast; it only carries the extras from onReceive to
	 * sendNotification.
	 */
	PushNotification notificationObj;
	static final String MSG = "msg";
	public static final String CAMPAIGN_ID = "campginId";
	public static final String APP_CALL_BACK_PARAM = "appCallBackParam"; //extra data sent by callback parameter.
	public static final int NOTIFICATION = 3333;
    public static final String TEST_CAMPAIGN = "testCampaign";
    public static final String EXTRA = "extra";
    static final int NOTIFICATION_ID = 1;
    private NotificationManager mNotificationManager;
    static final String REPORT = "report";
    /**
     * Milliseconds in one hour (60 * 60 * 1000 = 3,600,000), so sendNotification reads timeToOpen
     * as a count of hours.
     */
    static final long TO_MILLS = (60 * 60 * 1000);
    /**
     * Sentinel for timeToOpen meaning post the notification now instead of scheduling an alarm.
     */
    static final int SHOULD_OPEN_NOTIFICATION_NOW = -1;


	@Override
	public void onReceive(final Context context, Intent intent) {
		String action = intent.getAction();

		// If an id is already stored, a REGISTRATION broadcast falls through to the push branch
		// below.
		String registrationId = GCMRergistration.getRegistrationId(context);
		if ("com.google.android.c2dm.intent.REGISTRATION".equals(action)
				&& registrationId.length() <= 0) {
			final String registrationId1 = intent.getExtras().getString(
					"registration_id");

			if (registrationId1 != null && !registrationId1.equals("")) {
               // Got a registration token
				new Thread(new Runnable() {

					@Override
					public void run() {
						// The network call runs off the receiver's thread, and storing the id
						// below does not wait for it, so the id is stored whatever the send's
						// outcome.
						NetworkHelper.sendRegistrationIdToBackend(registrationId1,context);
					}
				}).start();
				GCMRergistration.storeRegistrationId(
						context.getApplicationContext(), registrationId1);
			}
		}
		else {

			notificationObj = new PushNotification();
			if (!intent.getExtras().isEmpty()) // has effect of unparcelling
												// Bundle
			{

				notificationObj.pushMessage = intent
						.getStringExtra("amobeep");
				notificationObj.camapaginId = intent.getStringExtra("c");
				notificationObj.appCallBackParam = intent.getStringExtra("a");
				notificationObj.testCampaign = intent.getStringExtra("t");
				notificationObj.extra = intent.getStringExtra("e");
				
				// A push with a null or empty message posts nothing.
				if (notificationObj.pushMessage != null && notificationObj.pushMessage.length() > 0) {
					// Without a "c" campaign id, the id is read from "r" and reporting on open is
					// turned off; with one, reporting is on.
					if(notificationObj.camapaginId == null){ //not brasavo tracking
					 notificationObj.camapaginId = intent.getStringExtra("r");
					 BrasavoGCMBroadcastReciver.sendNotification(SHOULD_OPEN_NOTIFICATION_NOW, context, notificationObj.pushMessage, notificationObj.camapaginId,notificationObj.appCallBackParam,notificationObj.testCampaign,notificationObj.extra,false);
					}
					else
						 BrasavoGCMBroadcastReciver.sendNotification(SHOULD_OPEN_NOTIFICATION_NOW, context, notificationObj.pushMessage, notificationObj.camapaginId,notificationObj.appCallBackParam,notificationObj.testCampaign,notificationObj.extra,true);

					}

			}

		}

	}


	 /**
	  * timeToOpen is either SHOULD_OPEN_NOTIFICATION_NOW or a delay in hours, and toReportOnOpen
	  * helps pick the tap target. A delayed call only schedules the alarm and posts nothing
	  * itself; the alarm's later broadcast comes back here with reporting on.
	  */
	 static void sendNotification(
	            long timeToOpen, Context ctx,String msg,String theCampaignId, String argCallBackParam,String value,String extra,boolean toReportOnOpen) { //timeToOpen

			 NotificationManager nm = (NotificationManager) ctx
		                .getSystemService(Context.NOTIFICATION_SERVICE);
            PendingIntent contentIntent;
	        Notification not;
	        Intent mIntent = null;

		 	not = new Notification();

            if (SHOULD_OPEN_NOTIFICATION_NOW != timeToOpen) { //notification is delayed, schedule an alarm
                // Example: timeToOpen 2 gives when = now + 2 * 3,600,000 = now + 7,200,000 ms.
                not.when = System.currentTimeMillis() + (TO_MILLS * timeToOpen);
                setAlarmManager(not.when, msg,theCampaignId,argCallBackParam,value,extra,ctx);
            }
            else { //when to open is not set so send out notification
                not.when = System.currentTimeMillis();
            

                // This code checks whether the Brasavo Browser Activity is defined in
                // the User's Manifest
                Boolean resolved = ctx
                        .getPackageManager()
                        .resolveActivity(new Intent(ctx, Browser.class),
                                PackageManager.MATCH_DEFAULT_ONLY) != null;

                // The Browser activity is used only when reporting is wanted and the manifest
                // resolves it; every other case falls back to the app's launcher activity.
                if (toReportOnOpen && resolved) // open with brasavo
                {
                    mIntent = new Intent(ctx, Browser.class);
                } else {
                    if (toReportOnOpen && !resolved) { // browser activity is missing
                                                       // from the manifest

                        String message = "the Activity " + Browser.class.getSimpleName()
                                + " is missing in the AndroidManifest.xml', please define it.";

                    }
                    // reporting is off or the brasavo browser is not
                    // in the manifest: open the launcher activity
                    try {
                        // A failure while finding the launcher is printed and leaves mIntent null,
                        // and then no notification is posted.
                        mIntent = BrasavoTracking.getLauncherActivityIntent(ctx);

                        if (mIntent != null) {
                            mIntent.putExtra(REPORT, true);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // With no tap intent, the whole posting block is skipped.
                if (mIntent != null) {

                    mIntent.putExtra(BrasavoGCMBroadcastReciver.MSG, msg);
                    mIntent.putExtra(BrasavoGCMBroadcastReciver.CAMPAIGN_ID,
                            theCampaignId);

                    if (argCallBackParam != null)
                        mIntent.putExtra(BrasavoGCMBroadcastReciver.APP_CALL_BACK_PARAM,
                                argCallBackParam);
                    mIntent.setAction("com.brasavo.tracking.notification"
                            + System.currentTimeMillis()); // unique action so
                                                           // the pending intents
                                                           // are not merged and
                                                           // the extras differ

                    if (extra != null)
                        mIntent.putExtra(BrasavoGCMBroadcastReciver.EXTRA, extra);

                    // The test-campaign extra is added only when value equals "1", ignoring case;
                    // any other value, including null, is left out of the tap intent.
                    if (value != null && value.equalsIgnoreCase("1")) // white
                                                                      // list
                    {
                        mIntent.putExtra(BrasavoGCMBroadcastReciver.TEST_CAMPAIGN,
                                value);
                    }

                    // Every call passes request code 0 and flags 0, so the time-based action set
                    // above is what keeps this PendingIntent apart from earlier ones.
                    contentIntent = PendingIntent.getActivity(ctx, 0, mIntent, 0);

                    // delete intent (NB dismiss status bar icon)
                    Intent it = new Intent(ctx, BrasavoReceiver.class);
                    // Dismissing the notification sends this broadcast to BrasavoReceiver. There,
                    // a non-null campaign id together with the "clear" flag makes it report a
                    // clear event and stop.
                    it.putExtra(BrasavoGCMBroadcastReciver.CAMPAIGN_ID, theCampaignId);
                    it.putExtra(BrasavoGCMBroadcastReciver.TEST_CAMPAIGN, value);
                    it.putExtra(BrasavoGCMBroadcastReciver.EXTRA, extra);
                    it.putExtra("clear", true);
                    it.setAction("com.brasavo.tracking.delete"
                            + System.currentTimeMillis());

                    PendingIntent deleteIntent = PendingIntent.getBroadcast(
                            ctx.getApplicationContext(), 0, it, 0);


                    // The support-library builder is used when its class exists. Otherwise the
                    // platform Notification.Builder serves API 11 and up, and older devices get
                    // the raw Notification fields.
                    if (BrasavoTracking.doesClassExist("android.support.v4.app.NotificationCompat")) { // compat library available

                        // code to support Compat compilation
                        NotificationCompat.Builder mNoticicationBuilder = new NotificationCompat.Builder(
                                ctx);

                        android.support.v4.app.NotificationCompat.Builder nb = mNoticicationBuilder
                                .setContentIntent(contentIntent)
                                .setSmallIcon(ctx.getApplicationInfo().icon)
                                .setTicker(msg)
                                .setWhen(not.when)
                                .setAutoCancel(true)// cancels on click
                                .setContentTitle(msg)
                                .setDeleteIntent(deleteIntent)
                                .setContentText(msg);
                        nb.build();
                        // send the notification.
                        nm.notify((int) System.currentTimeMillis(), mNoticicationBuilder.build());
                    }

                    else if (Build.VERSION.SDK_INT >= 11) // version enters here
                                                          // only when Compat
                                                          // is not loaded
                    {


                        // for builder
                        Notification.Builder notBuilder = new Notification.Builder(ctx);
                        notBuilder.setContentIntent(contentIntent)
                                .setSmallIcon(ctx.getApplicationInfo().icon)
                                .setTicker(msg).setWhen(not.when).setAutoCancel(true)
                                .setContentTitle(msg)
                                .setDeleteIntent(deleteIntent).setContentText(msg).build();

                        // send the notification.
                        nm.notify((int) System.currentTimeMillis(), notBuilder.build());
                    } else { // pre API 11
                        // The pre-API-11 path fills in the Notification created above, whose when
                        // was already set.
                        not.deleteIntent = deleteIntent;
                        if (msg != null)
                            not.tickerText = msg; // if one sends a null to setTicker it
                                               // will put the android app name
                        not.icon = ctx.getApplicationInfo().icon;
                        not.contentIntent = contentIntent;
                        // FLAG_AUTO_CANCEL removes the notification when tapped, matching
                        // setAutoCancel(true) in the builder paths.
                        not.flags |= Notification.FLAG_AUTO_CANCEL;

                        // The id is the current time cast to int, keeping its low 32 bits, so
                        // notifications posted in different milliseconds don't replace one
                        // another.
                        nm.notify((int) System.currentTimeMillis(), not);
                    }

            }
        }

    }

	 
   /**
    * Schedules a broadcast to BrasavoReceiver at the absolute time when. The intent carries the
    * message and campaign id but no "clear" flag, so the receiver then posts the notification,
    * provided the campaign id and message are not null.
    */
   private static void setAlarmManager(long when, String messege, String theCampaignId,String argCallBackParam,String value,String extra,Context ctx) {

            AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(ctx, BrasavoReceiver.class);
            intent.putExtra(BrasavoGCMBroadcastReciver.MSG, messege);
            intent.putExtra(BrasavoGCMBroadcastReciver.CAMPAIGN_ID, theCampaignId);
            intent.putExtra(BrasavoGCMBroadcastReciver.EXTRA, extra);
            intent.putExtra(BrasavoGCMBroadcastReciver.TEST_CAMPAIGN, value);
            intent.setAction("com.brasavo.tracking.alarm" + System.currentTimeMillis()); //unique action so the extras differ

            if (argCallBackParam != null)
                intent.putExtra(BrasavoGCMBroadcastReciver.APP_CALL_BACK_PARAM, argCallBackParam);

            PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, 0, intent, 0);

            // RTC_WAKEUP fires at wall-clock time and wakes the device if it is asleep; a time
            // already past fires at once.
            alarmManager.set(AlarmManager.RTC_WAKEUP, when, pendingIntent);

        
    }
	

}
