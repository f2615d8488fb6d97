package com.brasavo.tracking;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.webkit.WebView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

/**
 * This is the start point of all library operations. After importing the code to your project you should start a single access to this class in order 
 * to obtain an instance that will enable you to do the tracking or call campaigns. The instance is obtained by calling: 
 * 
 * BrasavoTracking at = BrasavoTracking.getInstance(this, BRASAVO_APP_ID);
 * 
 * You may call getInstance as many times as you want from any screen of your app, any other call is bound to return the same instance.
 * 
 * More about getInstance:
 * 
 * the getInstance API is called on every activity, it includes methods that are required to track that must use context of the activity.
 * 
 * The call to getInstance should be located before any call to other API methods under the same activity, usually at the oncreate method. 
 * The getInstance method first call really publishes an instance, every other call just returns the created instance. 
 * 
 * Upon creation, getInstance will call for first launch tracking with no conditions. On API 14 and above it also registers for activity life cycle events:
 * the on resume method will call for launch tracking, the activity on stop life event will call for close app tracking, 
 * which keeps track of the time in the application. 
 * 
 * The developer should pass the app ID as an argument to the method.
 * 
 */
public class BrasavoTracking 
{
	static final String TAG = "BrasavoTracking";
	static final int TIME_TO_SLEEP = 60000; 
	static final String VER = "3.0.6";
	static final String PACKAGE = "com.brasavo";
	static String DEFAULT_SERVER_PFA = System.getProperty("lorrevo.server", "http://127.0.0.1:8080") + "/conversiontrack-server/ctrequest";
	static final String BRASAVO_SENDING_THREAD = "brasavoSendingThread";
	static final String FIRST_APP_LAUNCH = "FirstAppLaunch";
	static final String APPID = "brasavoAppId";
	static final String SENT_FIRSTLAUNCH_WO_REFERRER = "woReferrer";
	static final String BRASAVO_ID = "brasavoId";
	static final String APPVER = "brasavoAppVer";
	static final String PREVER_KEY = "prevver";
	static final String PFA_SERVER_KEY = "pfaServer";
	static final String PACKAGE_NAME = "packegeName";
	static final String REFERRER = "brasavoReferrer";
	static final String USER_AGENT = "userAgent";
	static final String DEFAULT_ENGAGEMENT_SERVER = System.getProperty("lorrevo.server", "http://127.0.0.1:8080") + "/engagement";
 	static final String DEFAULT_ENGAGMENT_CAMPAIGN_SERVER = DEFAULT_ENGAGEMENT_SERVER + "/campaign";
	static final String DEFAULT_ENGAGMENT_REGISTER_SERVER = DEFAULT_ENGAGEMENT_SERVER + "/register";
 	static final String ENGAGMENT_CAMPAIGN_SERVER_KEY = "campaignServer";
 	static final String ENGAGMENT_REGISTER_SERVER_KEY = "registerServr";
 	static final String LAUNCHER_ACTIVITY_NAME = "LauncherName";
 	static String GMT = "GMT";
 	static boolean isLAT = false;
 	static String advertisingId = "";
 	static String androidId = "";
 	static String IMEI = "";
 	
 	static final String RECEIVER_FORWARDED = "BRASAVO_RECEIVER_FORWARDED";
 	
 	static final String GOOGLE_ADVERTISING_ID_PKG = "com.google.android.gms.ads.identifier.AdvertisingIdClient";
 	static final String GOOGLE_GCM_PKG = "com.google.android.gms.common.GooglePlayServicesUtil";
 	

 	static String REFFERER_VALUE = "";
 	static String FIRST_LAUNCH_VALUE = null;
 	static String USER_AGENT_VALUE = "";
	static String PKG_NAME_VALUE = "";
	static String BRASAVO_ID_VALUE = "";
	static String APP_VER_VALUE = "";
	static String ERROR_RESERVED_EVENT = "Error: event is reserved";
	
	static BrasavoTracking m_instance;
	Thread eventSendingThread;
	static final Object sherdPreferanceLocker = new Object();
	static final Object arrayListLocker = new Object();
	static final Object IOLocker = new Object();
	static final String CACHE_FILE_NAME = "amobeeeEventCache";
	private String appId = "";
	Context mContext;
	public static DebugLevel debugLevel = DebugLevel.NODEBUG; // debugLevel enum options for activating log options
	static String SERVER_PFA = DEFAULT_SERVER_PFA;
 	static String ENGAGEMENT_SERVER = DEFAULT_ENGAGEMENT_SERVER;
 	static String ENGAGMENT_CAMPAIGN_SERVER = ENGAGEMENT_SERVER + "/campaign";
	static String ENGAGMENT_REGISTER_SERVER = ENGAGEMENT_SERVER + "/register";
	static String HEARTBEAT_SERVER_PARAMS = "/getclientparams?heartbeat=1";
	static String lat = "";
	static String lng = ""; 
	static boolean heartbeat = false;
	static ArrayList<BrasavoEvent> persistentEventArray = null;
	static String mAppUser = "";
	
	public static void setTrackingServer(String server)
	{
		// Unlike setEngagementServer, any value is taken as is, including null. It only reaches
		// prefs if set before the first getInstance.
		SERVER_PFA = server;
	}
	
	/**
	 * 
	 * @param server
	 * 
	 * set your own campaign server
	 */
	public static void setEngagementServer(String server)
	{
		// null or empty is ignored and the previous server stays. Both derived URLs are rebuilt so
		// they always share one base.
		if (server != null && server.length() > 0) 
		{
			ENGAGEMENT_SERVER = server;
			ENGAGMENT_CAMPAIGN_SERVER = ENGAGEMENT_SERVER + "/campaign";
			ENGAGMENT_REGISTER_SERVER = ENGAGEMENT_SERVER + "/register";
		}
	}
	
	/**
	 * 
	 * @param location
	 * 
	 * set the users real lat long 
	 */
	public static void setLocation(Location location)
	{
		if (location != null) 
		{
			lat = Double.toString(location.getLatitude());
			lng = Double.toString(location.getLongitude());
		}
	}
	
	/**
	 * 
	 * @param appUser
	 * 
	 * set app user ID 
	 */
	public static void setAppUser(String appUser)
	{
		// Stored URL-encoded because it is appended to the query string. null or empty keeps the
		// previous user.
		if (appUser != null && !appUser.equals(""))
		{
			mAppUser = urlEncoder(appUser);
		}
	}
	
	
	/**
	 * 
	 * @param context is the creating activity
	 * @param appId is the application ID
	 * @return BrasavoTracking instance of BrasavoTracking
	 * 
	 */
	public synchronized static BrasavoTracking getInstance(Context context, String appId)
	{
		// Thrown on every call, not only the first, so callers must always pass the ID.
		if(appId == null || appId.equals(""))
		{
	    	throw new BrasavoUndefinedParameter("The AppID is a mandatory parameter, you must define a valid value.");
		}
		// These two run on every call, not only the first, so a later Activity can still supply
		// the user agent.
		saveUserAgent(context);
		savePackageName(context);
		if (m_instance == null)
		{
			// Server URLs are persisted before the instance exists. SERVER_PFA is then reloaded
			// from prefs below, so a stored server wins unless a non-default one was set in code
			// before this first call.
			if (!prefsContainEngagmentServer(context)) 
			{
				saveEngagmentServer(context);
			}
			if (!prefsContainPFAServer(context)) 
			{
				savePFAServer(context);
			}
			m_instance = new BrasavoTracking(context, appId);
			
			SharedPreferences shared = context.getSharedPreferences(PACKAGE, Context.MODE_PRIVATE);
			SERVER_PFA = shared.getString(PFA_SERVER_KEY, SERVER_PFA);
			REFFERER_VALUE = shared.getString(REFERRER, "");
			FIRST_LAUNCH_VALUE = shared.getString(FIRST_APP_LAUNCH, null);
			USER_AGENT_VALUE = shared.getString(USER_AGENT, "");
			PKG_NAME_VALUE = shared.getString(PACKAGE_NAME, "");
			BRASAVO_ID_VALUE = shared.getString(BRASAVO_ID, "");
			APP_VER_VALUE = shared.getString(APPVER, "");
			
			String encodedAppID = "";
			if(appId != null)
			 encodedAppID =	 urlEncoder(appId);
			
			// Queued on every process start. brasavoSendEvent drops it without a request once the
			// first-launch flag is stored.
			m_instance.brasavoSendTracking(Goal.FIRST_LAUNCH.value, encodedAppID, false, null);
			
			// The constructor has already stored APPVER when the key was missing, so a fresh
			// install matches here and only a real version change sends UPDATE, carrying the old
			// version as prevver.
			if(!APP_VER_VALUE.equals(getAppVersion(context)))
			{
				HashMap<String, String> update = new HashMap<String, String>();
				update.put(PREVER_KEY, APP_VER_VALUE);
				m_instance.brasavoSendTracking(Goal.UPDATE.value(), encodedAppID, false, update);
				saveAppVer(context, APPVER);
			}
			
			// on API 14+ we use callback from the OS to determine the time a user spent on the app //
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			{
				((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() 
				{
					// resumed is never decremented on pause, so these counters only mean "one
					// session" between resets. The app counts as backgrounded once stops catch up
					// with either resumes or starts. All three are zeroed together after a close
					// is reported.
					int resumed = 0;
					int stopped = 0;
					int started = 0;
					long currentTime = 0;
					@Override
					public synchronized void onActivityStopped(Activity activity)
					{
						stopped++;
						// This first check only schedules the delayed check. The close is reported
						// only if the counters still match after the wait.
						if(resumed == stopped || started == stopped)
						{
							// app goes to background
							final Object lock = this;
							Thread t = new Thread(new Runnable()
							{
								@Override
								public void run()
								{
									long finishTime = System.currentTimeMillis();
									try
									{
										Thread.sleep(3000);	// if the user goes back to the app before 3 seconds
																				// we will consider it the same session.
										synchronized (lock)
										{
										if(resumed == stopped || started == stopped)
										{
											Log.d(TAG, "onActivityStopped - 2");
											long totalTimeInApp = finishTime - currentTime;
											BrasavoTracking at = BrasavoTracking.getInstance(m_instance.mContext, appId); 
											HashMap<String, String> extraData = new HashMap<String, String>();
											long totalTimeInAppInSeconds = TimeUnit.MILLISECONDS.toSeconds(totalTimeInApp);
											// Sessions shorter than one second are not reported,
											// but the queue is still written to disk below.
											if(totalTimeInAppInSeconds > 0)
											{
												extraData.put("timeinapp", totalTimeInAppInSeconds + "");
												String encodedAppID = "";
												if(appId != null)
												 encodedAppID =	 urlEncoder(appId);
												at.brasavoSendTracking(Goal.CLOSE_APP.value,encodedAppID,false,extraData);
											}
											// save the events to the disk in case the app get terminated by the system or be destroyed by the user
											at.saveData(m_instance.mContext, persistentEventArray);
											// reset all 
											resumed = 0;
											stopped = 0;
											started = 0;
										}
										}
									}
									catch (InterruptedException e)
									{
										e.printStackTrace();
									}
								}
							});
							t.start();
						}
					}
					@Override
					public synchronized void onActivityStarted(Activity activity)
					{
						started++;
						saveUserAgent(activity);	// gather user agent value
						Log.d(TAG, "onActivityStarted " + activity);
					}
					@Override
					public synchronized void onActivityResumed(Activity activity)
					{
						// Only the first resume after a reset starts a session. Moving between
						// activities of the same app sends no extra LAUNCH.
						if(resumed == 0) // activity came to forground
						{
							currentTime = System.currentTimeMillis();
							String encodedAppID = "";
							if(appId != null)
							encodedAppID =	 urlEncoder(appId);
							m_instance.brasavoSendTracking(Goal.LAUNCH.value, encodedAppID, false, null);
						}
						resumed++;
						Log.d(TAG, "onActivityResumed");
					}
					@Override
					public void onActivityPaused(Activity activity) { }
					@Override
					public void onActivityDestroyed(Activity activity) { }
					@Override
					public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
					@Override
					public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
				});
			} 
			else
			{
				// Without lifecycle callbacks, LAUNCH is sent once per process and no CLOSE_APP is
				// ever sent.
				m_instance.brasavoSendTracking(Goal.LAUNCH.value, encodedAppID, false, null);
			}
		}
	
		Context activity = context;
		// This runs on every call. The "report" extra is removed afterwards, so a second
		// getInstance from the same Activity does not report twice.
		if (activity instanceof Activity && ((Activity)activity).getIntent().getExtras() != null) 
		{
			// if this activity was called from receiver, send report. Avoid it if the activity was launched from history
			if ((((Activity)activity).getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) 
			{
				boolean isCallFromReceiver = ((Activity)activity).getIntent().getExtras().getBoolean("report");
				String campgId = ((Activity)activity).getIntent().getExtras().getString("campginId");
				String extra = ((Activity)activity).getIntent().getExtras().getString("extra");
				String test = ((Activity)activity).getIntent().getExtras().getString("testCampaign");
				if (isCallFromReceiver) 
				{
					final Context acContext = activity;
					// The request string is built here on the calling thread. Only the network
					// call runs on the new thread.
					final String requestString = NetworkHelper.createCampaignRequestString("report", campgId, test, extra, context, true);
					Thread t = new Thread(new Runnable()
					{
						@Override
						public void run()
						{
							NetworkHelper.doRequest(requestString, acContext);
						}
					});
					t.start();
				}
				((Activity)activity).getIntent().removeExtra("report");
			}
		}
		return m_instance;
	}
	
	static void getAdvertisingId(Context context)
	{
		// Checked by reflection first, so the client call is made only when the class is on the
		// classpath. Any failure leaves the previous values.
		if(doesClassExist(GOOGLE_ADVERTISING_ID_PKG))
		{
			try
			{
				AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
				advertisingId = adInfo.getId();
				isLAT = adInfo.isLimitAdTrackingEnabled();
			}
			catch (Exception e) { }
		}
	}
	
	static boolean doesClassExist(String className)
	{
		boolean ans = false;
		try
		{
			Class.forName(className);
			ans = true;
		}
		catch (Exception e) { }
		return ans;
	}
	
	// wakes up the sending thread so pending events are sent right away
	static void flushEvents()
	{
		// Only wakes a sender that is already running. With none alive, queued events wait for the
		// next tracked event.
		if (m_instance != null && m_instance.eventSendingThread != null && m_instance.eventSendingThread.isAlive())
		{
			m_instance.eventSendingThread.interrupt();
		}
	}
	
	private BrasavoTracking(Context context, String appId)
	{
		mContext = context.getApplicationContext();
		saveAppId(appId,context);
		if(!prefsContainKey(context, APPVER))
		{
			saveAppVer(context, APPVER);
		}
		// The "appVersion" key is separate from APPVER and is set only when absent. The code shown
		// here never updates it later.
		if(!prefsContainKey(context,"appVersion"))
		{
			saveAppVer(context, "appVersion");
		}
		
		androidId = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID); 
		try
		{
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Kept inside try so that a SecurityException from a missing phone permission, or a
			// missing telephony service, leaves IMEI empty instead of failing construction.
			IMEI = telephonyManager.getDeviceId();
		}
		catch (Exception e) { }
		
		// Events queue but are not sent until the heartbeat sets heartbeat to true.
		NetworkHelper.sendHeartbeat(context);
	}
	
	static String getAppVersion(Context context)
	{
		String versionName = "";
		 try
		 {
		      versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		 }
		 catch (PackageManager.NameNotFoundException e)
		 {
		      e.printStackTrace();
		 }
		return versionName;
	}
	
	static String getAppVersionFromPrefs(Context context,String verKey)
	{
		SharedPreferences shared = context.getSharedPreferences(PACKAGE, Context.MODE_PRIVATE);
		// Falls back to the installed version, so a missing key reads as "unchanged".
		return shared.getString(verKey, BrasavoTracking.getAppVersion(context));
	}

	@SuppressWarnings("unchecked")
	private void conversionTracking(BrasavoEvent eventObj) 
	{
		synchronized (arrayListLocker)
		{
			// The disk cache is read only on the first event of the process. A missing or
			// unreadable file leaves null, which falls through to an empty list.
			if(persistentEventArray == null)
			{
				try
				{
					persistentEventArray = (ArrayList<BrasavoEvent>)loadData(mContext);
				}
				catch (Exception e)
				{
					persistentEventArray = null;
				}
			}
			
			if(persistentEventArray == null)
				persistentEventArray = new ArrayList<BrasavoEvent>();
			
			persistentEventArray.add(eventObj);
		}
		
		synchronized (IOLocker)
		{
			// A live sender is only woken, never duplicated. senderMayStop (empty queue) and
			// isTheAppInForground (app in background) set eventSendingThread to null when the
			// sender quits, so the next event starts a fresh thread.
			if (eventSendingThread != null && eventSendingThread.isAlive())
			{
				eventSendingThread.interrupt();
			} 
			else
			{
				eventSendingThread = new Thread(new Runnable()
				{
					@Override
					public void run() 
					{
						// There is one sender per instance. It works on the head of the queue,
						// removes an event only after the server accepts it, and stops when the
						// queue is empty or the app leaves the foreground.
						while (!senderMayStop()) 
						{
							BrasavoEvent obj = null;							
							synchronized(arrayListLocker)
							{
								obj = persistentEventArray.get(0);
							}
							
							// Nothing is sent until heartbeat is true. Until then every pass
							// persists the queue and sleeps.
							if(heartbeat && sendEventSucceeded(obj))
							{
								synchronized (arrayListLocker)
								{
									persistentEventArray.remove(obj);
								}
								continue;
							}
							
							try 
							{
								saveData(mContext, persistentEventArray);
								// interrupt() from conversionTracking or flushEvents ends this
								// sleep early. The InterruptedException is swallowed, and the loop
								// retries the head event at once.
								Thread.sleep(TIME_TO_SLEEP);
								if (isTheAppInForground()) 
								{
									continue;
								} 
								else 
								{
									// app left the foreground, keep the cached events on disk
									return;
								}
							} 
							catch (InterruptedException e) { } 
							catch (Exception e) { }
						}
						// Reached only with an empty queue, so the cache file is removed to keep
						// the next process from re-sending delivered events.
						mContext.deleteFile(CACHE_FILE_NAME);
					}
				});
				eventSendingThread.setName(BRASAVO_SENDING_THREAD);
				eventSendingThread.start();
			}
		}
	}

	private boolean senderMayStop()
	{
		synchronized (IOLocker)
		{
			if (!persistentEventArray.isEmpty())
			{
				return false;
			}
			if (eventSendingThread == Thread.currentThread())
			{
				eventSendingThread = null;
			}
			return true;
		}
	}

	
	/**
	 * Tracking goals
	 *
	 */
	public enum Goal 
	{
		LAUNCH("LAUNCH"),
		REGISTER("REGISTER"),
		PURCHASE("PURCHASE"),
		LOGIN("LOGIN"),
		FIRST_LAUNCH("FIRST_APP_LAUNCH"),
		UPDATE("UPDATE"),
		CLOSE_APP("CLOSE_APP");
		String value;
		private Goal(String val) 
		{
			value = val;
			
		}
		
		public final String value()
		{
			return value;
		}
	}
	

	static String urlEncoder(String value)
	{
		String encoded = "";
		try 
		{
			encoded = URLEncoder.encode(value, "UTF-8");
		} 
		catch (UnsupportedEncodingException e) 
		{
			e.printStackTrace();
		}
		return encoded;
	}
	
	@SuppressWarnings("deprecation")
	private boolean brasavoSendEvent(String eventName, Context context,final String appId, boolean isForce, String extraData, long eventTimeStamp) 
	{
		String serverPFA = null;
		String refferer = null;
		String encodedRefferer = null;
		String userAgent = null;
		String pkgName = null;
		String AmbID = null;
		boolean isFirst_launch = true;
		
		synchronized (sherdPreferanceLocker)
		{
			// The shared values are copied under the lock so the network call below runs without
			// holding it.
			serverPFA = SERVER_PFA;
			refferer = REFFERER_VALUE;
			try
			{
				encodedRefferer = URLEncoder.encode(refferer, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
				encodedRefferer = refferer;
			}
			
			// Unless forced, FIRST_LAUNCH goes out only while no flag is stored. A skipped one
			// returns true below, so the sender drops it from the queue as delivered.
			if (eventName.equals(Goal.FIRST_LAUNCH.value) && !isForce && FIRST_LAUNCH_VALUE != null) 
			{
				isFirst_launch = false; // send first launch event only once
			}
			
			userAgent = USER_AGENT_VALUE; // stored url-encoded
			pkgName = PKG_NAME_VALUE; // stored url-encoded
			AmbID = BRASAVO_ID_VALUE; // stored url-encoded
		}
		
		boolean ans = false;
		if (isFirst_launch) // send first launch event only once
		{
			HttpClient httpclient = new DefaultHttpClient();
			String ET = "" + eventTimeStamp;
			String url = String.format(serverPFA + "?ver=" + VER + "&appid=%s" + "&evname=%s" + "&etime=%s" + "&ua=%s" + "&bundle=%s" + "&timezone=%s" + "&osver=%s" + "&appver=%s", appId, urlEncoder(eventName), urlEncoder(ET), userAgent, pkgName, getTimeZone(), urlEncoder(Build.VERSION.RELEASE + ""), getAppVersion(context));
			url += "&plat=and";
			url += "&" + "locale=" + Locale.getDefault().toString();
			url += NetworkHelper.getOptionalParametersString(encodedRefferer, mAppUser, lat, lng, AmbID);
			url += NetworkHelper.getIdentifiersUrlParamters(context);
			
			Log.d(TAG, "event is : " + url);
			HttpGet httpget = null;
			HttpPost httpPost = null;
			try 
			{
				// pass the stored user agent to the http client
				httpclient.getParams().setParameter(CoreProtocolPNames.USER_AGENT, URLDecoder.decode(userAgent, "UTF-8"));
			} 
			catch (Exception e) { }

			// brasavoSendTracking passes "" when there is no extra data, so such events go as GET.
			// Only events with a JSON body use POST.
			if (extraData != null && extraData.length() > 0) 
			{
				httpPost = new HttpPost(url);
				try 
				{
					Log.d(TAG, "event post data is : " + extraData);
					StringEntity entity = new StringEntity(extraData, HTTP.UTF_8);
					entity.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
					httpPost.setEntity(entity);
				} 
				catch (java.nio.charset.UnsupportedCharsetException e) 
				{
					e.printStackTrace();
				}
			}
			else 
			{
				httpget = new HttpGet(url);
			}
			
			HttpResponse response = null;
			try
			{
				if (httpPost == null) 
				{
					response = httpclient.execute(httpget);
				}
				else
				{
					response = httpclient.execute(httpPost);
				}
			} 
			catch (ClientProtocolException e) 
			{
				Log.d(TAG, "sendCtEvent failed - ClientProtocolException");
				return false;
			} 
			catch (IOException e) 
			{
				Log.d(TAG, "sendCtEvent failed - IOException");
				return false;
			}
			finally
			{
				httpclient.getConnectionManager().shutdown();
			}
			
			// Only status 200 counts as delivered. Any other status, a protocol error or an IO
			// error returns false, and the event stays queued.
			if (response != null && response.getStatusLine() != null && response.getStatusLine().getStatusCode() == 200) 
			{
				if (response.getHeaders("X-BRASAVO-AID") != null && response.getHeaders("X-BRASAVO-AID").length > 0) 
				{
					String rid = response.getHeaders("X-BRASAVO-AID")[0].getValue();
					if (rid != null && !rid.equals("")) 
					{
						saveBrasavoId(rid, context);
					}
				}
				if (eventName.equals(Goal.FIRST_LAUNCH.value)) 
				{
					SharedPreferences.Editor shared = context.getSharedPreferences(PACKAGE, Context.MODE_PRIVATE).edit();
					shared.putString(FIRST_APP_LAUNCH, Boolean.TRUE.toString());
					FIRST_LAUNCH_VALUE = Boolean.TRUE.toString();
					// The flag records whether the first launch went out without a referrer. A
					// referrer of "" or the literal "null" counts as missing.
					if (refferer == null || refferer.equals("") || refferer.equals("null")) 
					{
						shared.putString(SENT_FIRSTLAUNCH_WO_REFERRER, Boolean.TRUE.toString());
					}
					else
					{
						shared.remove(SENT_FIRSTLAUNCH_WO_REFERRER);
					}
					shared.commit();
					Log.d(TAG, "FIRST_APP_LAUNCH Flagged");
				}
				ans = true;
				return ans;
			} 
			else 
			{
				if (response != null && response.getStatusLine() != null)
				{
					Log.d(TAG, "sendCtEvent failed -" + response.getStatusLine().getStatusCode());
				}
				return ans;
			}
		}
		else
		{
			if (isFirst_launch == false) 
			{
				Log.d(TAG, "FIRST_APP_LAUNCH was sent already");
			}
			return true;
		}
	}
	
	final boolean sendEventSucceeded(BrasavoEvent eventToSend)
	{
		if(brasavoSendEvent(eventToSend.mGoal, mContext, eventToSend.mAppId, eventToSend.mForce, eventToSend.mExtraParams, eventToSend.timestamp) == true)
		{
			Log.d(TAG, "sendEvent success");
			return true;
		}
		return false;
	}
	
	static String getPackageName(Context context)
	{
		SharedPreferences shared = context.getSharedPreferences(PACKAGE, Context.MODE_PRIVATE);
		return shared.getString(PACKAGE_NAME, "");
	}
	
	static void saveAppVer(Context context,String key)
	{
		String appVersion = null;
		SharedPreferences shared = context.getSharedPreferences(PACKAGE, Context.MODE_PRIVATE);
		SharedPreferences.Editor shEdit = shared.edit();
		appVersion = getAppVersion(context);
		// Nothing is written when the version name is empty or unchanged. Only the APPVER key
		// updates the in-memory APP_VER_VALUE.
		if(!appVersion.equals("") && !shared.getString(key, "").equals(appVersion))
		{
			shEdit.putString(key, appVersion);
			shEdit.commit();
			if(key.equals(APPVER)) 
			{
				APP_VER_VALUE = appVersion;
			}
		}
	}
	
	static String getUserAgentFromPrefs(Context context)
	{
		SharedPreferences shared = context.getSharedPreferences(PACKAGE, Context.MODE_PRIVATE);
		return shared.getString(USER_AGENT, "");
	}
	
	static synchronized void saveBrasavoId(String brasavoId, Context context)
	{
		SharedPreferences shared = context.getSharedPreferences(PACKAGE, Context.MODE_PRIVATE);
		String savedBrasavoId = shared.getString(BRASAVO_ID, "");
		// Empty and literal "null" IDs are ignored. The stored value and BRASAVO_ID_VALUE are both
		// URL-encoded.
		if (brasavoId != null && !brasavoId.equals("") && !brasavoId.equals("null") && !brasavoId.equals(savedBrasavoId)) 
		{
			synchronized (sherdPreferanceLocker) 
			{
				SharedPreferences.Editor shEdit = shared.edit();
				shEdit.putString(BRASAVO_ID, urlEncoder(brasavoId));
				BRASAVO_ID_VALUE = urlEncoder(brasavoId);
				shEdit.commit();
			}
			Log.d(TAG, "brasavo id has been saved");
		}
	}
	
	private static void savePackageName(Context context)
	{
		String packegeName = null;
		SharedPreferences shared = context.getSharedPreferences(PACKAGE, Context.MODE_PRIVATE);
		packegeName = shared.getString(PACKAGE_NAME, null);
		// The package name is written once. Later calls keep whatever is stored.
		if (packegeName == null || packegeName.equals("") || packegeName.equals("null")) 
		{
			packegeName = context.getApplicationContext().getPackageName();
			if (packegeName != null && !packegeName.equals("") && !packegeName.equals("null")) 
			{
				synchronized (sherdPreferanceLocker) 
				{
					SharedPreferences.Editor shEdit = shared.edit();
					shEdit.putString(PACKAGE_NAME, urlEncoder(packegeName));
					shEdit.commit();
					PKG_NAME_VALUE = urlEncoder(packegeName);
				}
				Log.d(TAG, "packege name has been saved");
			}
		}
	}
	
	private void saveAppId(String value, Context context)
	{
		if(value != null)
		{	
			synchronized(sherdPreferanceLocker)
			{
				if(context != null)
				{
					SharedPreferences shared = context.getSharedPreferences(PACKAGE, Context.MODE_PRIVATE);
					SharedPreferences.Editor shEdit = shared.edit();
					shEdit.putString(APPID, urlEncoder(value));
					shEdit.commit();
				}
			}
		}
		else
		{
			Log.d("BrasavoTracking", "your app ID is null, you must define a valid value.");
		}
	}
	
	static String getAppId(Context context)
	{
		SharedPreferences shared = context.getSharedPreferences(PACKAGE, Context.MODE_PRIVATE);
		return shared.getString(APPID, "");
	}
	
	static void saveUserAgent(final Context context)
	{
		String userAgent = null;
		// Work is done only while no user agent is known in memory. The stored value is used
		// first, and a WebView is then asked to refresh it.
		if (USER_AGENT_VALUE == null || USER_AGENT_VALUE.equals("") || USER_AGENT_VALUE.equals("null")) 
		{
			final SharedPreferences shared = context.getSharedPreferences(PACKAGE, Context.MODE_PRIVATE);
			userAgent = shared.getString(USER_AGENT, null);
			if (userAgent != null && !userAgent.equals("") && !userAgent.equals("null")) 
			{
				USER_AGENT_VALUE = userAgent;
			}
			// A WebView must be created on the UI thread, so only an Activity can supply a fresh
			// user agent. Other contexts fall back to the stored value.
			if (context != null && context instanceof Activity) 
			{
				((Activity)context).runOnUiThread(new Runnable() 
				{
					public void run() 
					{
						WebView wv = new WebView(context);
						String ua = wv.getSettings().getUserAgentString();
						if (ua != null && !ua.equals("") && !ua.equals("null")) 
						{
							synchronized (sherdPreferanceLocker) 
							{
								USER_AGENT_VALUE = urlEncoder(ua);
								SharedPreferences.Editor shEdit = shared.edit();
								shEdit.putString(USER_AGENT, USER_AGENT_VALUE);
								shEdit.commit();
							}
							Log.d(TAG, "user agent has been saved");
						}
					}
				});
			}
			else if(userAgent == null)
			{
				Log.d(TAG, "context is not instanceof Activity, the event will be sent without user agent");
			}
		}
	}
	
	final void saveData(Context context, Object obj)
	{
		FileOutputStream fileOutputStream = null;
		try
		{
			// Each save replaces the whole cache file with the current list. Failures are only
			// printed, and the in-memory queue is unchanged.
			fileOutputStream = context.openFileOutput(CACHE_FILE_NAME, Context.MODE_PRIVATE);
			ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
			synchronized (arrayListLocker)
			{
				objectOutputStream.writeObject(obj);
			}
			objectOutputStream.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			closeQuietly(fileOutputStream);
		}
	}

	private static void closeQuietly(Closeable stream)
	{
		if (stream != null)
		{
			try
			{
				stream.close();
			}
			catch (IOException e) { }
		}
	}
	
	/**
	 * Returns null on any failure, including a missing file, so callers need no exception
	 * handling.
	 */
	private Object loadData(Context context)
	{
		Object obj = null;
		FileInputStream fileInputStream = null;
		try
		{
			fileInputStream = context.openFileInput(CACHE_FILE_NAME);
			ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream);
			obj = objectInputStream.readObject();
			objectInputStream.close();
		}
		catch (Exception e) { }
		finally
		{
			closeQuietly(fileInputStream);
		}
		return obj;
	}
	
	/**
	 * The tracking method call. This is a async call, it is first validated and then add to pending queue that will be sent 
	 * while the app is on forground. 
	 * 
	 * This is the simple call that already has the appID declared and you are not forced to pass it to the method.
	 * @param eventName
	 */
	public void brasavoTracking(String eventName)
	{
		// Goals the library sends itself are refused here. REGISTER, PURCHASE, LOGIN and custom
		// names pass, and null passes on to the mandatory-name check.
		if (!goalIsReserved(eventName)) 
		{
			brasavoSendTracking(eventName,getAppId(mContext),false,null);
		}
	}

	/**
	 * The tracking method call. This is a async call, it is first validated and then add to pending queue that will be sent 
	 * while the app is on forground. 
	 * 
	 * This is the simple call that already has the appID declared and you are not forced to pass it to the method.
	 * @param eventName
	 * @param extraData
	 */
	public void brasavoTracking(String eventName,HashMap<String, String> extraData)
	{
		if(!goalIsReserved(eventName))
		{
			brasavoSendTracking(eventName,getAppId(mContext),false,extraData);
		}
	}
	
	
	/**
	 * This is the base tracking method, it essentially calls conversionTracking method after some data manipulation. It can also 
	 * be called forcefully to assure this event will happen.
	 * @param eventName String presenting Goal
	 * @param appId
	 * @param isForce boolean for enabling forced send of event
	 * @param extraData
	 */
	void brasavoSendTracking(String eventName,String appId,boolean isForce, HashMap<String, String> extraData) 
	{
		// A forced event may have an empty or null name. Otherwise a name is required.
		if (isForce || (eventName != null && !eventName.equals("")))
		{
			JSONObject json = null;
			if (extraData != null) 
			{
				json = new JSONObject(extraData);
			}
			// The event is only queued here. Delivery happens on the sending thread.
			BrasavoEvent evObj = new BrasavoEvent(eventName, appId, json != null ? json.toString() : "", isForce);
			conversionTracking(evObj);
		}
		else
		{
			Log.e(TAG,"The goal name is mandatory, you must define it.");
		}
	}
	
	/**
	 * performs campaign server requests
	 * @param campaignId identifies the campaign to fetch
	 */
	public String doCampaignRequest(String campaignId)
	{
		// The request runs on the calling thread. The result is "" unless the status is "6200" and
		// a non-empty fragment came back.
		if (mContext != null) 
		{
			String requestString = NetworkHelper.createCampaignRequestString("request", campaignId, null, null, mContext, false);
			HashMap<String, String> responseValues = NetworkHelper.doRequest(requestString, mContext);
			if (responseValues != null) 
			{
				String status = responseValues.get("BRASAVO-STATUS");
				if (status != null && status.equals("6200"))
				{
					if (responseValues.get(NetworkHelper.FRAGMENT) != null && !responseValues.get(NetworkHelper.FRAGMENT).equals("")) 
					{
						return responseValues.get(NetworkHelper.FRAGMENT);
					}
				}
			}
		}
		return "";
	}
	
	static boolean prefsContainKey(Context context,String key)
	{
		SharedPreferences shared = context.getSharedPreferences(PACKAGE, Context.MODE_PRIVATE);
		return shared.contains(key);
	}
	
	private static boolean prefsContainEngagmentServer(Context context) 
	{
		SharedPreferences shared = context.getSharedPreferences(PACKAGE, Context.MODE_PRIVATE);
		if ((shared.contains(ENGAGMENT_CAMPAIGN_SERVER_KEY) || shared.contains(ENGAGMENT_REGISTER_SERVER_KEY))) 
		{
			if (shared.contains(ENGAGMENT_REGISTER_SERVER_KEY)) 
			{
				String savedRegisterServer = shared.getString(ENGAGMENT_REGISTER_SERVER_KEY, ENGAGMENT_REGISTER_SERVER);
				// A mismatch counts as "not contained" only when the in-memory value is
				// non-default, that is, set through setEngagementServer before the first
				// getInstance. That forces the stored value to be overwritten.
				if (!savedRegisterServer.equals(ENGAGMENT_REGISTER_SERVER) && !ENGAGMENT_REGISTER_SERVER.equals(DEFAULT_ENGAGMENT_REGISTER_SERVER)) 
				{
					return false;
				}
			}
			return true;
		}
		return false;
	}
	
	private static boolean prefsContainPFAServer(Context context) 
	{
		SharedPreferences shared = context.getSharedPreferences(PACKAGE, Context.MODE_PRIVATE);
		if (shared.contains(PFA_SERVER_KEY)) 
		{
			if (shared.contains(PFA_SERVER_KEY)) 
			{
				String savedServerPFA = shared.getString(PFA_SERVER_KEY, SERVER_PFA);
				// Same rule as the engagement server: a stored tracking server is kept unless
				// setTrackingServer was called with a non-default value before the first
				// getInstance.
				if (!savedServerPFA.equals(SERVER_PFA) && !SERVER_PFA.equals(DEFAULT_SERVER_PFA)) 
				{
					return false;
				}
			}
			return true;
		}
		return false;
	}
	
	static void savePFAServer(Context context) 
	{
		if (context != null) 
		{
			synchronized (sherdPreferanceLocker) 
			{
				SharedPreferences shared = context.getSharedPreferences(PACKAGE, Context.MODE_PRIVATE);
				SharedPreferences.Editor shEdit = shared.edit();
				shEdit.putString(PFA_SERVER_KEY, SERVER_PFA);
				shEdit.commit();
			}
		}
	}
	
	static void saveEngagmentServer(Context context) 
	{
		if (context != null) 
		{
			synchronized (sherdPreferanceLocker) 
			{
				SharedPreferences shared = context.getSharedPreferences(PACKAGE, Context.MODE_PRIVATE);
				SharedPreferences.Editor shEdit = shared.edit();
				shEdit.putString(ENGAGMENT_CAMPAIGN_SERVER_KEY, ENGAGMENT_CAMPAIGN_SERVER);
				shEdit.putString(ENGAGMENT_REGISTER_SERVER_KEY, ENGAGMENT_REGISTER_SERVER);
				shEdit.commit();
			}
		}
	}
	
	static String getTimeZone()
	{
		TimeZone timeZone = TimeZone.getDefault();
		long milliseconds = System.currentTimeMillis();
		// 360*10000 is 3,600,000 ms, one hour. Integer division truncates toward zero, so
		// half-hour zones lose the fraction: +5:30 (19,800,000 ms) gives 5 and "GMT+5", and -3:30
		// gives -3. The %24 keeps the value in -23..23.
		int val = timeZone.getOffset(milliseconds)/(360*10000);
		int timeZoneDifference = val%24;
		String diff = "";
		// A zero offset adds no sign, so UTC yields plain "GMT".
		if (timeZoneDifference<0) 
		{
			diff = "" + timeZoneDifference;
		}
		else if(timeZoneDifference>0)
		{
			diff = "+" + timeZoneDifference;
		}
		String ans = GMT + diff;
		return ans;
	}

	static Intent getLauncherActivityIntent(Context context)
	{
		PackageManager manager = context.getPackageManager();
		Intent intent = null;
		try 
		{
			// The stored package name is URL-encoded. Plain package names are unchanged by
			// encoding, so the lookup still matches. Returns null when no launch intent exists.
			intent = manager.getLaunchIntentForPackage(getPackageName(context));
			if (intent != null)
			{
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
			}
		} 
		catch (Exception e) { }
		return intent;
	}
	
	protected boolean isTheAppInForground() 
	{
		ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		// A process list without this package counts as foreground, so the sender keeps going.
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) 
		{
			if (appProcess.processName.equals(mContext.getPackageName())) 
			{
				if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
				{
					Log.d(TAG, BRASAVO_SENDING_THREAD + " aborting on importance " + appProcess.importance);
					// Clearing the field lets conversionTracking start a new sender later instead
					// of interrupting a finished one.
					eventSendingThread = null;
					return false;
				}
			}
		}
		return true;
	}
	
	private boolean goalIsReserved(String eventName)
	{
		if (eventName != null)
		{
			if (eventName.equals(Goal.CLOSE_APP.value) 
					|| eventName.equals(Goal.UPDATE.value)
					|| eventName.equals(Goal.FIRST_LAUNCH.value)
					|| eventName.equals(Goal.LAUNCH.value))
			{
				Log.d(TAG, ERROR_RESERVED_EVENT);
				return true;
			}
		}
		return false;
	}
	
	/**
	 * holds the enum for debug level (none, and debug)
	 *
	 */
	public enum DebugLevel 
	{
		DEBUG, NODEBUG
	}

}
