/*
 * Runs the startup loading screen: a looping video, an 11-step progress bar and a background
 * HandlerThread, with UpdatingHandler receiving START_ACTIVITY 1200 ms after creation and then the
 * progress and completion messages. Work items report through finishedOneRunnableHandling, which
 * counts them in static fields shared by all instances and signals FINISHED_RUNNABLE when the
 * expected count is reached. If the activity is destroyed before updateCompleted is set, it clears
 * the stored preferences, rebuilds empty product tables and clears the cached lists. Static
 * helpers keep the server's application record in "application-db" and show the version alerts
 * drawn from it.
 */
package com.oblenor.android.lorrevo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.oblenor.android.lorrevo.application.CachedArrayListObject;
import com.oblenor.android.lorrevo.confs.DEBUGMODE;
import com.oblenor.android.lorrevo.confs.URLs;
import com.oblenor.android.lorrevo.fragments.Fragment_CrazyAd;
import com.oblenor.android.lorrevo.function.InternetState;
import com.oblenor.android.lorrevo.function.TrackingUtil;
import com.oblenor.android.lorrevo.greenDao.DaoMaster;
import com.oblenor.android.lorrevo.greenDao.DaoSession;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.managers.Manager_Time;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.app.AlertDialog;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdatingAppActivity extends ActionBarActivity {
	UpdatingAppActivity uaa = this;
	DaoSession daoSession;
	DaoMaster daoMaster;
	DaoMaster.DevOpenHelper helper;
	SQLiteDatabase db;
	public static boolean isQuickGuideReachedLastSlide = false;

	/**
	 * Static, assigned in onCreate, and cleared by onDestroy when an update did not complete.
	 */
	static SharedPreferences sp;
	Fragment_CrazyAd fg_cad;

	private static final String TAG = "UpdatingAppActivity";

	private static final int GO_UPDATE_APP = 900001;
	private static final int GO_CACHE_INTO_APPLICATION = 900002;

	private static final int CHECK_PROCESS_SUCEED = 900003;
	private static final int FINISHED_RUNNABLE = 900004;
	private static final int GO_BACK_TO_LOGIN = 900005;
	private static final int SERVER_UPDATING = 900006;
	private static final int START_ACTIVITY = 9000007;
	private static final int CHECK_UPDATE_VERSION = 9000008;

	private static final int GOTO_MAIN_ACTIVITY = 900000;

	private static final int UPDATE_PROGRESSBAR = 998007;

	static int numOfImportingTask;
	ProgressBar loading_bar;

	static String tmpProductVer = "";
	static String tmpProductPriceVer = "";
	static String tmpProductImgVer = "";
	static String tmpBrandListVer = "";
	static String tmpCategoryListVer = "";
	static String tmpProductRankVer = "";
	static String tmpPromotionVer = "";
	static String tmpStockVer = "";
	static String tmpAdvVer = "";

	static Boolean needAllUpdate = false;
	static Boolean updateFailed = false;
	static Boolean updateCompleted = false;
	public static Boolean isActivityCompleted = false;
	static int targetNumOfRunnable;
	static int finishedRunnable = 0;
	static long loadingDataStart;
	static long loadingDataEnd;

	UpdatingHandler mHandler;
	HandlerThread mThread;
	Handler mThreadHandler;

	public static boolean checkIfFirstRunApp(SharedPreferences sp) {
		// A missing key reads as a first run.
		return sp.getBoolean("IS_FIRST_RUN", true);
	}

	static void finishedOneRunnableHandling(Handler mHandler, String hashCode) {
		finishedRunnable++;
		// FINISHED_RUNNABLE needs exact equality, so it is sent once, on the call that reaches the
		// target: with targetNumOfRunnable 11 and numOfImportingTask 2 it goes out on the ninth
		// call and not on the tenth. Every call, including later ones, also sends
		// UPDATE_PROGRESSBAR.
		if (finishedRunnable == (targetNumOfRunnable - numOfImportingTask))
			mHandler.sendEmptyMessage(FINISHED_RUNNABLE);
		if (finishedRunnable <= (targetNumOfRunnable - numOfImportingTask))
			hashCode += " end = " + Manager_Time.getCurrentTimeStamp() + "; finishedRunnable = " + finishedRunnable + "/"
					+ (targetNumOfRunnable - numOfImportingTask);
		else
			hashCode += " end = " + Manager_Time.getCurrentTimeStamp() + "";

		mHandler.sendEmptyMessage(UPDATE_PROGRESSBAR);
	}

	final boolean isNetworkConnected() {
		boolean success = true;
		// With no connection it also sends GO_BACK_TO_LOGIN, so callers only need to stop their
		// own work when false comes back.
		if (!InternetState.networkIsConnect(uaa, false)) {
			success = false;
			mHandler.sendEmptyMessage(GO_BACK_TO_LOGIN);
		}
		return success;
	}

	public static void resetAllDataInTheNextLoading(Activity act) {
		// Clears the "LorrevoShopping" preferences and both flags, so the next loading treats the
		// data as not yet loaded.
		SharedPreferences.Editor prefEditor = act.getSharedPreferences("LorrevoShopping", 0).edit();
		prefEditor.clear();
		prefEditor.commit();
		Manager_Page.hasAlreadyLoadedData = false;
		updateCompleted = false;
	}

	public void initDatabaseSession(SQLiteDatabase db, DaoMaster dm, DaoSession ds,
			DaoMaster.DevOpenHelper helper) {
		// Opens "products-db" through a fresh helper and stores the writable database, master and
		// session in the fields, which onDestroy closes.
		this.helper = new DaoMaster.DevOpenHelper(uaa, "products-db", null);
		this.db = this.helper.getWritableDatabase();
		this.daoMaster = new DaoMaster(this.db);
		this.daoSession = this.daoMaster.newSession();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Manager_Page.setCurrentPage(999901);
		Manager_Page.setSelectedProduct("");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_updating_app);
		// Reset on each start so onDestroy wipes the data unless this run completes the update.
		updateCompleted = false;
		TextView loading_label = (TextView) findViewById(R.id.loading_label);
		boolean b = true;
		// Keeps the screen on while the label is shown, so the display does not sleep during
		// loading.
		loading_label.setKeepScreenOn(b);

		this.getSupportActionBar().hide();

		// Version and domain display
		TextView baseboard_text = (TextView) uaa.findViewById(R.id.baseboard_text);
		TextView baseboard_text2 = (TextView) uaa.findViewById(R.id.baseboard_text2);
		DEBUGMODE.showVersionAndDomain(uaa, baseboard_text, baseboard_text2, false, false);

		// log event for GA tracking
		TrackingUtil.sendGAScreens(this, "Loading");

		// load background and video
		fg_cad = (Fragment_CrazyAd) getSupportFragmentManager()
				.findFragmentById(R.id.fg_cad);
		final VideoView video = (VideoView) findViewById(R.id.videoview_connecting_page);
		video.setVideoURI(URLs.loadingVideoUri);
		video.start();
		// Looping is set once the media is prepared, and only then is the background cleared, so
		// the placeholder stays visible until the video is ready.
		video.setOnPreparedListener(new OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.setLooping(true);
				video.setBackgroundResource(android.R.color.transparent);
			}
		});

		sp = getSharedPreferences("LorrevoShopping", 0);

		loading_bar = (ProgressBar) findViewById(R.id.loading_bar);
		loading_bar.setMax(11);
		loading_bar.setProgress(0);

		mHandler = new UpdatingHandler(uaa);

		mThread = new HandlerThread("UpdateAppThread");
		mThread.start();
		mThreadHandler = new Handler(mThread.getLooper());
		// The handler, not this method, starts the work, 1200 ms after creation.
		mHandler.sendEmptyMessageDelayed(START_ACTIVITY, 1200L);
	}

	// Updating check
	Runnable checkUpdate = new CheckUpdateRunnable(this);

	// From cached data to system data
	Runnable cacheIntoApplication = new CacheIntoApplicationRunnable(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mThreadHandler != null) {
			// Pending work items are removed before the thread quits, so neither starts after
			// destruction.
			mThreadHandler.removeCallbacks(checkUpdate);
			mThreadHandler.removeCallbacks(cacheIntoApplication);
		}
		if (mThread != null) {
			mThread.quit();
		}
		// Closes the session database from initDatabaseSession if it was opened.
		if (db != null && db.isOpen()) {
			db.close();
		}
		if (helper != null) {
			helper.close();
		}
		// an unfinished update leaves no partial data behind
		if (!updateCompleted) {
			SharedPreferences.Editor prefEditor = sp.edit();
			prefEditor.clear();
			prefEditor.commit();
			// A new helper is opened because the earlier one was just closed; dropping and then
			// recreating every table leaves products-db empty but usable, and a failed drop is
			// ignored so creation still runs.
			helper = new DaoMaster.DevOpenHelper(uaa, "products-db", null);
			db = helper.getWritableDatabase();
			try {
				DaoMaster.dropAllTables(db, true);
			} catch (Exception ex) {
			}

			DaoMaster.createAllTables(db, true);
			if (db != null && db.isOpen()) {
				db.close();
			}
			if (helper != null) {
				helper.close();
			}
			try {
				// Any error while clearing the cached lists is ignored and destruction carries on.
				CachedArrayListObject.onDestroy();
			} catch (Exception ex) {
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			String psc = event.getRepeatCount() + "";

		}
		// Returns false for every key without calling the superclass, so this override consumes
		// nothing.
		return false;
	}

	// -------- the application record (the server's version answer with its data etags), kept in
	// "application-db" between starts; LoginActivity fetches it, the loading reads its etags --------

	static final String APPLICATION_DB = "application-db";

	/**
	 * Shared handle returned by checkIfDBExist; replaced whenever a new connection has to be
	 * opened.
	 */
	private static SQLiteDatabase applicationDb;

	/**
	 * The application database when it exists (opened; the one still open when asked again, with a
	 * reference for each caller), else null. Whoever got it closes it, which leaves it open for the
	 * others who got it.
	 */
	public static synchronized SQLiteDatabase checkIfDBExist(Context context) {
		java.io.File file = context.getDatabasePath(APPLICATION_DB);
		// Null when the file does not exist, so callers must handle a start without a database.
		if (!file.exists()) {
			return null;
		}
		// The path check keeps a handle to another file from being reused. acquireReference throws
		// IllegalStateException when the handle was closed after isOpen returned true; the catch
		// then falls through to open a new one.
		if (applicationDb != null && applicationDb.isOpen() && file.getPath().equals(applicationDb.getPath())) {
			try {
				applicationDb.acquireReference();
				return applicationDb;
			} catch (IllegalStateException closedMeanwhile) {
			}
		}
		applicationDb = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		return applicationDb;
	}

	/** The stored record of the application id, or null. */
	public static JSONObject getApplicationDataFromDB(SQLiteDatabase db, String applicationId) {
		Cursor cursor = db.rawQuery("SELECT data FROM application WHERE app_id = ?", new String[] { applicationId });
		try {
			// Only the first matching row is read; no row, or a data value that is not valid JSON,
			// gives null, and the cursor is closed on every path.
			return cursor.moveToFirst() ? new JSONObject(cursor.getString(0)) : null;
		} catch (JSONException e) {
			return null;
		} finally {
			cursor.close();
		}
	}

	/** Stores (or replaces) the record of the application id; the row id, -1 on failure. */
	public static long insertDataInDB(Context context, JSONObject json, String applicationId) {
		// Uses its own connection, apart from the handle shared by checkIfDBExist, and closes it
		// before returning. With CONFLICT_REPLACE a second insert for the same app_id replaces the
		// row, so each id has at most one record.
		SQLiteDatabase db = context.openOrCreateDatabase(APPLICATION_DB, Context.MODE_PRIVATE, null);
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS application (app_id TEXT PRIMARY KEY, data TEXT)");
			ContentValues values = new ContentValues();
			values.put("app_id", applicationId);
			values.put("data", json.toString());
			return db.insertWithOnConflict("application", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		} finally {
			db.close();
		}
	}

	public static long createDBAndInsertData(Context context, JSONObject json) {
		// Every record stored this way uses the application id "1".
		return insertDataInDB(context, json, "1");
	}

	/** The record with an empty product and promotion list where the server sent none. */
	public static JSONObject addNullProductAndPromotion(JSONObject json) throws JSONException {
		// Changes the given object in place; keys already present are left as they are.
		if (!json.has("product")) {
			json.put("product", new JSONArray());
		}
		if (!json.has("promotion")) {
			json.put("promotion", new JSONArray());
		}
		return json;
	}

	/** True when the server's answer carries a message for the user (shown in place of the update alert). */
	public static boolean checkIfAlertNeedToDisplay(Activity activity, JSONObject json) {
		// A missing message reads as an empty string, so only a non-empty message returns true.
		return json.optString("message", "").length() > 0;
	}

	/** The server's message (no update needed). */
	public static void alertNotUpdate(Activity activity, String title, JSONObject json, boolean registeredOnly, boolean force) {
		// No dialog is shown on a finishing activity; otherwise the dialog has only an OK button
		// that closes it.
		if (activity.isFinishing()) {
			return;
		}
		new AlertDialog.Builder(activity).setTitle(title).setMessage(json.optString("message"))
				.setPositiveButton(R.string.ok, null).show();
	}

	/**
	 * A newer version exists: the user may download it (the update address opens), or, unless the
	 * update is forced, go on with this one.
	 */
	public static void alertUpdate(final Activity activity, String title, final JSONObject json, boolean registeredOnly,
			boolean force) {
		if (activity.isFinishing()) {
			return;
		}
		// When force is true the dialog cannot be dismissed with back and gets no cancel button,
		// so OK, which opens updateUrl with ACTION_VIEW, is the only choice; latestVersion fills
		// the update_available text.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title)
				.setMessage(activity.getString(R.string.update_available, json.optString("latestVersion")))
				.setCancelable(!force)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(json.optString("updateUrl"))));
					}
				});
		if (!force) {
			builder.setNegativeButton(R.string.cancel, null);
		}
		builder.show();
	}
}
