/*
 * Runs the app's entry screen, where a user logs in by e-mail, registers, logs in with Facebook,
 * skips login, or resets a forgotten password before being handed to UpdatingAppActivity. Network
 * work runs as Runnable fields posted to one background HandlerThread that init() creates. Each
 * Runnable fetches JSON through GetJSON, stores results through Member or SharedPreferences, and
 * returns to the UI with runOnUiThread. Fields such as verify_code, forgot_pw_email, newPassword
 * and getLoginFBURL are set on the UI thread just before the Runnable that reads them is posted.
 * Every successful flow ends in gotoLoading(), which starts the next screen and finishes this one.
 */
package com.oblenor.android.lorrevo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brasavo.tracking.BrasavoTracking;
import com.facebook.AppEventsLogger;
import com.facebook.LoggingBehavior;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.Settings;
import com.facebook.model.GraphUser;
import com.oblenor.android.lorrevo.confs.DEBUGMODE;
import com.oblenor.android.lorrevo.confs.URLs;
import com.oblenor.android.lorrevo.fragments.Fragment_CrazyAd;
import com.oblenor.android.lorrevo.fragments.Fragment_FacebookLoginTnC;
import com.oblenor.android.lorrevo.fragments.Fragment_QuickGuide;
import com.oblenor.android.lorrevo.function.GetJSON;
import com.oblenor.android.lorrevo.function.InternetState;
import com.oblenor.android.lorrevo.function.LoadingDialog;
import com.oblenor.android.lorrevo.function.TrackingUtil;
import com.oblenor.android.lorrevo.gcm.gcm_intent_service;
import com.oblenor.android.lorrevo.managers.Manager_Dialog;
import com.oblenor.android.lorrevo.managers.Manager_Language;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.managers.Manager_Screen;
import com.oblenor.android.lorrevo.object.DeviceIdReg;
import com.oblenor.android.lorrevo.object.Member;

import java.util.Arrays;
import java.util.Locale;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick(View) serves every button and language label registered in init(), switching on the
 * view id; the dialogs and web-view links use their own anonymous listeners instead.
 */
public class LoginActivity extends FragmentActivity implements View.OnClickListener{

	/**
	 * Alias of this, so the anonymous Runnables below can pass the Activity as a Context without
	 * qualifying LoginActivity.this.
	 */
	LoginActivity loginActivity = this;
	/**
	 * Built while the instance is constructed, before onCreate; init() uses it for the
	 * Play-services check and the stored registration id, and getDeviceIdInOtherThread passes it
	 * on to getDeviceId.
	 */
	DeviceIdReg dir = new DeviceIdReg(loginActivity);
	
	
	///////////////// facebook ///////////////
	Session.StatusCallback statusCallback;
	AppEventsLogger logger;
	///////////////// facebook ///////////////
	
	
	private com.google.analytics.tracking.android.ao mGaInstance;

	private com.google.analytics.tracking.android.bf mGaTracker;
	
	
	///////////////////全部都通用///////////////////////
	RelativeLayout choose_flow_fl;
	private Button skip_flow, login_flow, register_flow, forget_password;
	private RelativeLayout rl_facebook_login;
	/**
	 * Set by checkVersion from UpdatingAppActivity.checkIfDBExist. When it is non-null and the
	 * build is not a testing environment, cached application data is read from it instead of
	 * asking the server.
	 */
	public static SQLiteDatabase loadingDb = null;
	/**
	 * Becomes true on the UI thread once checkVersion learns the installed version is not the
	 * latest. From then on, the login, register, Facebook and skip buttons re-run checkVersion
	 * instead of going ahead. Nothing in this class sets it back to false.
	 */
	public static boolean needUpdate = false;
	public static boolean needReturnCheckout = false;
	///////////////////全部都通用///////////////////////
	
	///////////////////登入版///////////////////////
	RelativeLayout login_fl;
	EditText login_emailED, login_passwordED;
	private Button confirm_login;
	
	/**
	 * Each dialog field keeps the live instance, so its show method can dismiss an earlier copy
	 * before building a new one.
	 */
	Dialog daForgotPW;
	Dialog daChangePassword;
	Dialog daVerifyForgotPW;
	///////////////////登入版///////////////////////
	
	
	///////////////////註冊版///////////////////////
	private TextView tv_eng, tv_tra_chinese, tv_sim_chinese;
	LinearLayout reg_flow_fl;
	
	EditText emailED;
	EditText usernameED;
	private EditText passwordED;
	EditText doubleConfirmED;
	
	CheckBox cb_marketing;
	CheckBox cb_t_and_c;
	
	Button confirm_register, continue_fb_login;
	
	LinearLayout ll_reg_input_area;
	///////////////////註冊版///////////////////////
	
	
	boolean isInsideLogin = false;
	boolean isInsideReg = false;
	boolean isInsideFB = false;
	TextView tv_pw_remainder;
    
	/**
	 * Stops gotoLoading from starting UpdatingAppActivity twice. The skip button calls gotoLoading
	 * directly and the skipLogin Runnable calls it again afterwards.
	 */
	private boolean hasEnteredActivity = false;
	
	/**
	 * Both the preferences and the editor point at the "LorrevoShopping" file; they are assigned
	 * in init() and again on the Facebook click. authorize writes the token through spe and
	 * getUserInfo reads it back through sp.
	 */
	private SharedPreferences sp;
	SharedPreferences.Editor spe;
	
	private Manager_Language languageManager;
	
	/**
	 * Kept only so startFacebookLogin can restore a Facebook session saved by onSaveInstanceState.
	 */
	private Bundle savedInstanceState;
	
	private static SharedPreferences spForQuickGuide;
	
	private static final String TAG = "LoginActivity";
	
	/**
	 * True while the terms-of-use web view container is visible; onKeyDown uses it to make Back
	 * close the overlay first.
	 */
	boolean isEnteredWebView = false;
	static WebView wb;
	
	/**
	 * Written on the UI thread by the dialogs or by onResume, then read on the background thread.
	 * forgotPasswordVerification replaces verify_code with the server's code, and changePassword
	 * sends that replacement.
	 */
	String verify_code, forgot_pw_email, newPassword;
	
	AlertDialog alert = null;
	String updateURL = "";
	
	
	//whole thread
	private HandlerThread mThread;
	/**
	 * Created in init() on the HandlerThread's looper, so posted Runnables run one at a time in
	 * the order they were posted. It stays null if onCreate finishes early and skips init(), which
	 * is why the lifecycle methods test it for null.
	 */
	Handler mThreadHandler;
	
	/**
	 * Logs in with Member.authCode. A false "success" shows the login error and stops. Otherwise
	 * it stores the token from the first element of "data" and chains to getUserInfo. Any
	 * exception, including a missing key, is shown to the user through e.toString().
	 */
	Runnable authorize = new Runnable() {
		@Override
		public void run() {
			try {
				String url = getResources().getString(R.string.imperialbrand_url) + URLs.authCodeLogin(Member.authCode, DEBUGMODE.getDomain(loginActivity));
				final JSONObject jsonObject = GetJSON.getJsonObject(url);
				if (!jsonObject.getBoolean("success")) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							LoadingDialog.msgDa(loginActivity, getResources().getString(R.string.message_title),
									getResources().getString(R.string.loginerror), false);
						}
					});
					return;
				} else {
					JSONArray data_JSONarr = jsonObject.getJSONArray("data");
					JSONObject data_JSONob = data_JSONarr.getJSONObject(0);
					// The token must be committed before getUserInfo runs, because that Runnable
					// reads it back from sp rather than receiving it directly.
					spe.putString("token", data_JSONob.getString("token"));
					spe.commit();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							LoadingDialog.startDA(loginActivity);
						}
					});
					
					// Posted to the same single thread, so getUserInfo starts only after this
					// run() returns.
					mThreadHandler.post(getUserInfo);
				}
			} catch (final Exception e) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						LoadingDialog.msgDa(loginActivity, getResources().getString(R.string.message_title), e.toString(), true);
					}
				});
			}
		}
	};
	
	
	/**
	 * Fetches the profile for the stored token, falling back to "" when no token was saved, copies
	 * each field into Member, then closes the loading dialog and moves on through gotoLoading.
	 */
	Runnable getUserInfo = new Runnable() {
		@Override
		public void run() {
			try {
				JSONObject json = GetJSON.getJsonObject(URLs.authToken(sp.getString("token", "")).toString());
				
				Member.setUserName(json.getString("first_name"), loginActivity);
				Member.setUserEmail(json.getString("email"), loginActivity);
				Member.setGender(json.getString("gender"), loginActivity);
				Member.setBirthday(json.getString("day_of_birth"), loginActivity);
				Member.setMarketingOptin(json.getString("marketing_optin"), loginActivity);
				Member.setTncOptIn(json.getString("tnc_optin"), loginActivity);
				// Any fb_account value other than "0" counts as a Facebook account: for example
				// "0" gives false, while "1" or "2" give true.
				Member.setFacebookAccount(("0".equals(json.getString("fb_account")))?false:true, loginActivity);
				
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						LoadingDialog.endDA();
						gotoLoading();
					}
				});
			} catch (Exception e) {
				System.out.println("++++++++++++++++++getUserInfo error");
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						LoadingDialog.msgDa(loginActivity, getResources().getString(R.string.message_title), getResources().getString(R.string.loginerror), false);
					}
				});
			}
		}
	};
	
	
	/**
	 * E-mail login. The address is trimmed but the password is sent exactly as typed. The login
	 * type in the URL is the one onClick stored just before posting this Runnable.
	 */
	private Runnable loginFlow = new Runnable() {
		public void run() {
			try {
				String url = getResources().getString(R.string.imperialbrand_url)+ URLs.authLogin(Member.getLoginTypeFromSP(loginActivity), login_emailED.getText().toString().trim(), login_passwordED.getText().toString(), DEBUGMODE.getDomain(loginActivity));
				JSONObject json = GetJSON.getJsonObject(url);
				String error = "";
				boolean isOK = json.getBoolean("success");
				
				if(!isOK){
					// The remainder texts are kept in Member so the language labels in onClick and
					// ChangePasswordDialog can show them later in either language.
					Member.pw_remainder_en = json.getString("pw_remainder_en"); 
					Member.pw_remainder_zh = json.getString("pw_remainder_zh");
					// Only a locale containing "en" selects the English texts; every other locale
					// (zh_TW, zh_CN) gets the Chinese ones.
					if(Member.locale.contains("en")){
						error = json.getString("error_message_en");
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								tv_pw_remainder.setText(Member.pw_remainder_en);
							}
						});
					}else{
						error = json.getString("error_message_zh");
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								tv_pw_remainder.setText(Member.pw_remainder_zh);
							}
						});
					}
					
					// Throwing here sends control to the catch block, which shows the generic
					// login-error dialog; the remainder text set above stays visible under the
					// form.
					throw new Exception();
				}else{
					// A successful login clears the remainder texts so no stale warning survives
					// into later screens or language switches.
					Member.pw_remainder_en = "";
					Member.pw_remainder_zh = "";
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							tv_pw_remainder.setText("");
						}
					});
					JSONArray userInfo_arr = json.getJSONArray("data");
					JSONObject userInfo = userInfo_arr.getJSONObject(0);
					String username = userInfo.getString("first_name");
					String email = userInfo.getString("email");
					final String member_id = userInfo.getString("code");
					String gender = userInfo.getString("gender");
					String birthday = userInfo.getString("day_of_birth");
					String marketing_optin = userInfo.getString("marketing_optin");
					String tnc_optin = userInfo.getString("tnc_optin");
					// fb_account is turned into the strings "false" or "true", not a boolean,
					// because setUser takes every field as a String: "0" becomes "false" and
					// anything else becomes "true".
					String fb_account = (String) ( (userInfo.getString("fb_account").equals("0"))?"false":"true" );
					
					// The final argument is false here, while registerFlow and postFacebookInfo
					// pass true for the same call.
					Member.setUser(username, email, member_id, gender, birthday, marketing_optin, tnc_optin, fb_account, loginActivity, false);
					
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							LoadingDialog.endDA();
							
							Member.setIsFirstLogin(false, loginActivity);
							gotoLoading();
						}
					});
				}
			} catch (Exception e) {
				System.out.println("++++++++++++++++++loginFlow error");
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						LoadingDialog.msgDa(loginActivity, getResources().getString(R.string.message_title), getResources().getString(R.string.loginerror) ,false);
					}
				});
			}
		};
	};
	
	/**
	 * Registration. The marketing box maps to "0" when checked and "1" when unchecked, while the
	 * terms box maps to "1" when checked. Username and e-mail are trimmed; both password fields
	 * are sent untrimmed.
	 */
	private Runnable registerFlow = new Runnable() {
		public void run() {
			try {
				String url = getResources().getString(R.string.imperialbrand_url)+ URLs.authSignUp(DeviceIdReg.getLangShortName(loginActivity), Member.deviceOS, Member.getLoginTypeFromSP(loginActivity), usernameED.getText().toString().trim(), emailED.getText().toString().trim(), passwordED.getText().toString(), doubleConfirmED.getText().toString(), (cb_marketing.isChecked())?"0":"1", (cb_t_and_c.isChecked())?"1":"0", DEBUGMODE.getDomain(loginActivity));
				
				JSONObject json = GetJSON.getJsonObject(url);
    			String error = "";
    			boolean isOK = json.getBoolean("success");
    			if(!isOK){
    				error = (Member.locale.contains("en"))?json.getString("error_message_en"):json.getString("error_message_zh");
        			runOnUiThread(new Runnable() {
    					@Override
    					public void run() {
    						LoadingDialog.msgDa(loginActivity, getResources().getString(R.string.message_title), getResources().getString(R.string.loginerror), false);
    					}
    				});
    				return;
    			}else{
    				// Success parses the first element of "data" exactly as loginFlow does; only
    				// the last argument of Member.setUser differs.
    				JSONArray userInfo_arr = json.getJSONArray("data");
    				JSONObject userInfo = userInfo_arr.getJSONObject(0);
    				String username = userInfo.getString("first_name");
    				String email = userInfo.getString("email");
    				String member_id = userInfo.getString("code");
    				String gender = userInfo.getString("gender");
    				String birthday = userInfo.getString("day_of_birth");
    				String marketing_optin = userInfo.getString("marketing_optin");
    				String tnc_optin = userInfo.getString("tnc_optin");
    				String fb_account = (String) ( (userInfo.getString("fb_account").equals("0"))?"false":"true" );
    				
    				Member.setUser(username, email, member_id, gender, birthday, marketing_optin, tnc_optin, fb_account, loginActivity, true);
    				runOnUiThread(new Runnable() {
    					@Override
    					public void run() {
    						LoadingDialog.endDA();
    						
    						Member.setIsFirstLogin(false, loginActivity);
    						gotoLoading();
    					}
    				});
    				return;
    			}
			} catch (Exception e) {
				System.out.println("++++++++++++++++++registerFlow error");
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						LoadingDialog.msgDa(loginActivity, getResources().getString(R.string.message_title), getResources().getString(R.string.loginerror), false);
					}
				});
			}
			
		};
	};
	
	/**
	 * Skip path. It calls the six-argument authLogin overload with an empty string and ignores the
	 * response, then stores empty member id and token. A network or parsing failure still reaches
	 * the catch block and shows the login error.
	 */
	Runnable skipLogin = new Runnable() {
		@Override
		public void run() {
			try {
				String url = getResources().getString(R.string.imperialbrand_url)+ URLs.authLogin(DeviceIdReg.getLangShortName(loginActivity), Member.deviceId, Member.deviceOS, Member.getLoginTypeFromSP(loginActivity), "" ,DeviceIdReg.googleRegID);
				GetJSON.getJsonObject(url);
				final String memberId = "";
				final String token = "";
				
				Member.setMemberIdAndToken(memberId, token, loginActivity);
				Member.setIsFirstLogin(false, loginActivity);
				
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						LoadingDialog.endDA();
						
						gotoLoading();
					}
				});
			} catch (Exception e) {
				System.out.println("++++++++++++++++++skipLogin error");
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						LoadingDialog.msgDa(loginActivity, getResources().getString(R.string.message_title), getResources().getString(R.string.loginerror), false);
					}
				});
			}
		}
	};
	
	/**
	 * Sends forgot_pw_email, which ForgetPasswordDialog sets just before posting. A failure shows
	 * the server's "error" text. Success shows the server's message and then opens the
	 * verification dialog, in that order.
	 */
	Runnable forgetPassword = new Runnable() {
		@Override
		public void run() {
			try {
				String url = getResources().getString(R.string.imperialbrand_url)+ URLs.forgetPWCode(forgot_pw_email, DEBUGMODE.getDomain(loginActivity));
				JSONObject json = GetJSON.getJsonObject(url);
				boolean isOK = json.getBoolean("success");
				if(!isOK){
					final String error = json.getString("error");
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							LoadingDialog.endDA();
							LoadingDialog.msgDa(loginActivity, getResources().getString(R.string.forgot_password_title), error, false);
						}
					});
					return;
				}else{
					JSONArray data_JSONarr = json.getJSONArray("data");
					JSONObject data_JSONob = data_JSONarr.getJSONObject(0);
					final String message = data_JSONob.getString("message");
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							LoadingDialog.endDA();
							LoadingDialog.msgDa(loginActivity, getResources().getString(R.string.forgot_password_title), message, false);
							
							VerifyForgetPasswordDialog();
						}
					});
				}
			} catch (Exception e) {
				System.out.println("++++++++++++++++++forgetPassword error");
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						LoadingDialog.msgDa(loginActivity, getResources().getString(R.string.message_title), getResources().getString(R.string.loginerror), false);
					}
				});
			}
		}
	};
	
	/**
	 * Sends verify_code, taken either from VerifyForgetPasswordDialog or from the e-mail link in
	 * onResume, together with the device and registration ids.
	 */
	Runnable forgotPasswordVerification = new Runnable() {
		@Override
		public void run() {
			try {
				String url = getResources().getString(R.string.imperialbrand_url)+ URLs.forgetPWVerify(DeviceIdReg.getLangShortName(loginActivity), verify_code, Member.deviceId, Member.deviceOS, Member.getLoginTypeFromSP(loginActivity), DeviceIdReg.googleRegID, DEBUGMODE.getDomain(loginActivity));
				JSONObject json = GetJSON.getJsonObject(url);
				boolean isOK = json.getBoolean("success");
				if(!isOK){
					final String error = json.getString("error");
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							LoadingDialog.endDA();
							LoadingDialog.msgDa(loginActivity, getResources().getString(R.string.forgot_verification_title), error, false);
						}
					});
					return;
				}else{
					JSONArray data_JSONarr = json.getJSONArray("data");
					JSONObject data_JSONob = data_JSONarr.getJSONObject(0);
					// Overwrites the typed or linked code with the one the server returns;
					// changePassword sends verify_code, so this step must finish before
					// ChangePasswordDialog is shown.
					verify_code = data_JSONob.getString("code");
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							LoadingDialog.endDA();
							ChangePasswordDialog();
						}
					});
				}
			} catch (Exception e) {
				System.out.println("++++++++++++++++++forgotPasswordVerification error");
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						LoadingDialog.msgDa(loginActivity, getResources().getString(R.string.message_title), getResources().getString(R.string.loginerror), false);
					}
				});
			}
		}
	};
	
	/**
	 * Sends verify_code and newPassword. Success only shows the server's message; the user stays
	 * on this screen and must still log in.
	 */
	Runnable changePassword = new Runnable() {
		@Override
		public void run() {
			try {
				String url = getResources().getString(R.string.imperialbrand_url)+ URLs.forgetPWChange(verify_code, newPassword, Member.deviceId, Member.deviceOS, Member.getLoginTypeFromSP(loginActivity), DeviceIdReg.googleRegID, DEBUGMODE.getDomain(loginActivity));
				JSONObject json = GetJSON.getJsonObject(url);
				boolean isOK = json.getBoolean("success");
				if(!isOK){
					final String error = json.getString("error");
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							LoadingDialog.endDA();
							LoadingDialog.msgDa(loginActivity, getResources().getString(R.string.forgot_changed_title), error, false);
						}
					});
					return;
				}else{
					JSONArray data_JSONarr = json.getJSONArray("data");
					JSONObject data_JSONob = data_JSONarr.getJSONObject(0);
					final String message = data_JSONob.getString("message");
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							LoadingDialog.endDA();
							LoadingDialog.msgDa(loginActivity, getResources().getString(R.string.forgot_changed_title), message, false);
						}
					});
				}
			} catch (Exception e) {
				System.out.println("++++++++++++++++++changePassword error");
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						LoadingDialog.msgDa(loginActivity, getResources().getString(R.string.message_title), getResources().getString(R.string.loginerror), false);
					}
				});
			}
		}
	};
	
	/**
	 * Unlike the other Runnables, it uses the URL exactly as setParamsAndLoginByFB built it, with
	 * no imperialbrand_url prefix added here.
	 */
	Runnable postFacebookInfo = new Runnable() {
		@Override
		public void run() {
			try {
				String url = getLoginFBURL;
				JSONObject json = GetJSON.getJsonObject(url);
				String error = "";
				boolean isOK = json.getBoolean("success");
				if(!isOK){
					error = (Member.locale.contains("en"))?json.getString("error_message_en"):json.getString("error_message_zh");
        			runOnUiThread(new Runnable() {
    					@Override
    					public void run() {
    						LoadingDialog.msgDa(loginActivity, getResources().getString(R.string.message_title), getResources().getString(R.string.loginerror), false);
    					}
    				});
    				return;
				}else{
					JSONArray userInfo_arr = json.getJSONArray("data");
    				JSONObject userInfo = userInfo_arr.getJSONObject(0);
    				String username = userInfo.getString("first_name");
    				String email = userInfo.getString("email");
    				String member_id = userInfo.getString("code");
    				String gender = userInfo.getString("gender");
    				String birthday = userInfo.getString("day_of_birth");
    				String marketing_optin = userInfo.getString("marketing_optin");
    				String tnc_optin = userInfo.getString("tnc_optin");
    				String fb_account = (String) ( (userInfo.getString("fb_account").equals("0"))?"false":"true" );
    				
    				Member.setUser(username, email, member_id, gender, birthday, marketing_optin, tnc_optin, fb_account, loginActivity, true);
    				runOnUiThread(new Runnable() {
    					@Override
    					public void run() {
    						LoadingDialog.endDA();
    						
    						Member.setIsFirstLogin(false, loginActivity);
    						gotoLoading();
    					}
    				});
				}
			} catch (Exception e) {
				System.out.println("++++++++++++++++++postFacebookInfo error");
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						LoadingDialog.msgDa(loginActivity, getResources().getString(R.string.message_title), getResources().getString(R.string.loginerror), false);
					}
				});
			}
		}
	};
	
	
	/**
	 * Order matters: the language is fixed before setContentView so the layout inflates with the
	 * chosen locale. init() must run before initWebView and before any Runnable is posted.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Manager_Page.setCurrentPage(999902);
		Manager_Page.setSelectedProduct("");
		
		// Stores the telephony device id in a static Member field that later URLs in this class
		// read.
		Member.deviceId = ((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		logger = AppEventsLogger.newLogger(loginActivity, getResources().getString(R.string.facebook_app_id), null);
		

		// The push flag is consumed once: the event carries the push message id and the flag is
		// cleared, so a later onCreate does not report the same push again.
		if(gcm_intent_service.isActByPush){
			TrackingUtil.sendGAEvent(this, "Push Msg", gcm_intent_service.msgId);
			gcm_intent_service.isActByPush = false;
		}
		
		// ar is assigned only outside the testing environment, and every use of ar in onClick sits
		// behind the same check.
		if(!DEBUGMODE.checkIfInTestingEnv())
			ar = BrasavoTracking.getInstance(this, getResources().getString(R.string.brasavo_app_id));
		
		checkLanguage();
		
		this.savedInstanceState = savedInstanceState;
		setContentView(R.layout.activity_login);
		
		// isFinishing() below turns true when finish() runs here, which skips init();
		// mThreadHandler then stays null.
		try{
			// over the main screen the login screen closes, unless the e-mail's link brought it to check its code
			if(ProductListActivity.isActivityExisted && (AutoReturnActivity.autoReturnParam == null || !AutoReturnActivity.autoReturnParam.isBackfromEmail())){
				finish();
			}
		}catch(Exception e){
			e.printStackTrace();
			ProductListActivity.isActivityExisted = false;
		}
		
		if(!isFinishing()){
			
			/////////////得用谷歌進行追踨/////////////////////
			mGaInstance = com.google.analytics.tracking.android.ao.a(this);
			mGaTracker = mGaInstance.a(getResources().getString(R.string.app_tracker_code));
			/////////////得用谷歌進行追踨/////////////////////
			
			spForQuickGuide = getSharedPreferences("APP_QUICK_GUIDE", 0);
			SharedPreferences.Editor editor = spForQuickGuide.edit();
			if(UpdatingAppActivity.checkIfFirstRunApp(spForQuickGuide) || Member.getIsFirstLogin(loginActivity)){
				editor.putBoolean("IS_FIRST_RUN", false );
				editor.commit();
				Fragment_QuickGuide.isQuickGuideNeededToBeShown = true;
				Fragment_QuickGuide.isLastSlideQuickGuideClicked = false;
			}else{
				Fragment_QuickGuide.isQuickGuideNeededToBeShown = false;
				Fragment_QuickGuide.isLastSlideQuickGuideClicked = true;
			}
			
			// The layout must contain the fragment_crazyad fragment, because its view is read
			// without a null check and hidden at once.
			android.view.View crazyAdView = ((Fragment_CrazyAd) getSupportFragmentManager().findFragmentById(R.id.fragment_crazyad)).getView();
			crazyAdView.setVisibility(android.view.View.GONE);
			
			TextView tv_version = ((TextView)loginActivity.findViewById(R.id.tv_version) );
			TextView tv_domain = (TextView)loginActivity.findViewById(R.id.domain);
			tv_pw_remainder = (TextView)loginActivity.findViewById(R.id.tv_pw_remainder);
			DEBUGMODE.showVersionAndDomain(loginActivity, tv_version, tv_domain, true, false);
			DEBUGMODE.checkSizeValuePackName(this);
			
			// Both static values are reset before each creation. If the package lookup fails,
			// appVersion stays "" and is sent that way to checkAppVersion.
			appVersion = "";
			getLoginFBURL = "";
			try {
				PackageInfo pInfo = loginActivity.getPackageManager().getPackageInfo(loginActivity.getPackageName(), 0);
				appVersion = pInfo.versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			
			init();
			initWebView();
			
		}
	}
	
	
	public static BrasavoTracking ar;
	public static int isGoogleServiceAvaliable = 0;
	
	
	/**
	 * The saved "current_locale" wins; when it is empty, the system locale string is used. Mapping
	 * examples: "zh_HK" contains HK and gives traditional Chinese; "zh_CN" gives simplified; only
	 * an exact "en_US" gives English; "en_GB" falls through to traditional Chinese.
	 */
	final void checkLanguage(){
		SharedPreferences sp = getSharedPreferences("LorrevoShopping", MODE_PRIVATE);
		String locale_string = sp.getString("current_locale", "");
		if(locale_string == null || locale_string.equals("")){
			locale_string = getResources().getConfiguration().locale.toString();
		}
		Manager_Language.setLangDisplayWithNoRefresh(this, locale_string);
		
		Resources resources  = getResources();
		Configuration configuration = resources.getConfiguration();

		if(locale_string.contains("HK") || locale_string.equals("zh_TW")){
			configuration.locale = Locale.TRADITIONAL_CHINESE;
			Member.locale = "zh_TW";
		}else if(locale_string.equals("zh_CN")){
			configuration.locale = Locale.SIMPLIFIED_CHINESE;
			Member.locale = "zh_CN";
		}else if(locale_string.equals("en_US")){
			configuration.locale = Locale.US;
			Member.locale = "en_US";
		}else{
			configuration.locale = Locale.TRADITIONAL_CHINESE;
			Member.locale = "zh_TW";
		}
		
		// Applies the locale to this Activity's Resources, so every later getString call in the
		// class returns text in that language.
		resources.updateConfiguration(configuration, null);
	}
	
	
	/**
	 * Records the screen size, wires the views and background thread, then queues the
	 * password-pattern fetch and the version check.
	 */
	private void init(){
		// 取得螢幕寬度
		Display display = getWindowManager().getDefaultDisplay();
		// Below API 11, Display.getSize does not exist, so the older getWidth/getHeight calls are
		// used instead.
		if (Build.VERSION.SDK_INT < 11) {
			Manager_Screen.screenWidth = display.getWidth();
			Manager_Screen.screenHeight = display.getHeight();
		} else {
			Point size = new Point();
			display.getSize(size);
			Manager_Screen.screenWidth = size.x;
			Manager_Screen.screenHeight = size.y;
		}

		sp = getSharedPreferences("LorrevoShopping", 0);
		spe = sp.edit();
		
		// The thread must be started before getLooper() is called, or the Handler cannot be bound
		// to that looper.
		mThread = new HandlerThread("LoginActivityHandlerThread");
		mThread.start();
		mThreadHandler = new Handler(mThread.getLooper());
		
		// The client gets a 5000 ms connection timeout and a 30000 ms read timeout, and is stored
		// in the static GetJSON.httpClient.
		BasicHttpParams httpParameters = new BasicHttpParams();
		int timeoutConnection = 5000;
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		int timeoutSocket = 30000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		GetJSON.httpClient = new DefaultHttpClient(httpParameters);
		
		// Queued first, so the password pattern is fetched before checkVersion, which is posted at
		// the end of init().
		mThreadHandler.post(getPwdPattern);
		
		emailED = (EditText) findViewById(R.id.regemail);
		usernameED = (EditText) findViewById(R.id.regusername);
		passwordED = (EditText) findViewById(R.id.regpassword);
		doubleConfirmED = (EditText) findViewById(R.id.regconfirmed);
		
		login_emailED = (EditText) findViewById(R.id.ed_login_name);
		login_passwordED = (EditText) findViewById(R.id.ed_login_password);
		
		login_flow = (Button) findViewById(R.id.button1);
		rl_facebook_login = (RelativeLayout) findViewById(R.id.rl_login_facebook);
		register_flow = (Button) findViewById(R.id.button2);
		forget_password = (Button) findViewById(R.id.confirm_for_forget_password);
		skip_flow = (Button) findViewById(R.id.button3);
		confirm_login = (Button) findViewById(R.id.cf_login);
		
		confirm_register = (Button) findViewById(R.id.confirm_reg);
		continue_fb_login = (Button) findViewById(R.id.fb_continue_reg);
		
		choose_flow_fl = (RelativeLayout) findViewById(R.id.fl_choose_flow);
		login_fl = (RelativeLayout) findViewById(R.id.fl_login);
		reg_flow_fl = (LinearLayout) findViewById(R.id.fl_reg_flow);
		ll_reg_input_area = (LinearLayout) findViewById(R.id.ll_reg_input_area);
		
		tv_eng = (TextView) findViewById(R.id.tv_eng);
		tv_tra_chinese = (TextView) findViewById(R.id.tv_tra_chinese);
		tv_sim_chinese = (TextView) findViewById(R.id.tv_sim_chinese);
		
		TextView tv_t_and_c = (TextView) findViewById(R.id.tv_t_and_c);
		
		cb_marketing = (CheckBox) findViewById(R.id.cb_marketing);
		cb_t_and_c = (CheckBox) findViewById(R.id.cb_t_and_c);
		
		// Resets the registration panel to the e-mail form: the register button and input area are
		// shown, and the Facebook-continue button is hidden.
		confirm_register.setVisibility(View.VISIBLE);
		continue_fb_login.setVisibility(View.GONE);
		ll_reg_input_area.setVisibility(View.VISIBLE);
		
		login_flow.setOnClickListener(this);
		rl_facebook_login.setOnClickListener(this);
		register_flow.setOnClickListener(this);
		forget_password.setOnClickListener(this);
		skip_flow.setOnClickListener(this);
		confirm_login.setOnClickListener(this);
		
		confirm_register.setOnClickListener(this);
		continue_fb_login.setOnClickListener(this);
		
		tv_eng.setOnClickListener(this);
		tv_tra_chinese.setOnClickListener(this);
		tv_sim_chinese.setOnClickListener(this);
		
		// Both boxes start unchecked; registration and Facebook continuation refuse to proceed
		// until the terms box is checked.
		cb_marketing.setChecked(false);
		cb_t_and_c.setChecked(false);
		tv_t_and_c.append(" "+getResources().getString(R.string.term_and_condition));
		
		// The current language label is greyed and the other two shown in blue. English is matched
		// by "en". For Chinese, a final locale containing "TW" greys traditional and any other
		// greys simplified.
		if(Member.locale.contains("en")){
			tv_eng.setTextColor(getResources().getColor(R.color.disappear_gray) );
			tv_tra_chinese.setTextColor(getResources().getColor(R.color.watsonsblue) );
			tv_sim_chinese.setTextColor(getResources().getColor(R.color.watsonsblue) );
		}else if(Member.locale.contains("zh")){
			if (Member.getFinalLocale().contains("TW")) {
				tv_eng.setTextColor(getResources().getColor(R.color.watsonsblue) );
				tv_tra_chinese.setTextColor(getResources().getColor(R.color.disappear_gray) );
				tv_sim_chinese.setTextColor(getResources().getColor(R.color.watsonsblue) );
			}else{
				tv_eng.setTextColor(getResources().getColor(R.color.watsonsblue) );
				tv_tra_chinese.setTextColor(getResources().getColor(R.color.watsonsblue) );
				tv_sim_chinese.setTextColor(getResources().getColor(R.color.disappear_gray) );
			}
		}

		// GCM registration is attempted only when Play services pass the check. When no
		// registration id is stored, the lookup moves to the background thread.
		if (dir.checkPlayServices(loginActivity)) {
			DeviceIdReg.gcm = com.google.android.gms.b.a_2.a(loginActivity);
			String regid = dir.getRegistrationId(loginActivity);
	        // If there is not registration ID stored, you need to register the device with GCM
			DeviceIdReg.googleRegID = regid;
	        if (DeviceIdReg.googleRegID.isEmpty() || DeviceIdReg.googleRegID.equals("")) {
	            mThreadHandler.post(getDeviceIdInOtherThread);
	        }
	    }
		
		// With a network, the loading dialog opens and the version check is queued. onResume does
		// the same, so a fresh launch queues checkVersion twice, one after the other.
		if(InternetState.networkIsConnect(loginActivity, true)){
			LoadingDialog.startDA(loginActivity);
			
			mThreadHandler.post(checkVersion);
		}else{
			LoadingDialog.endDA();
		}
			
	}

	/**
	 * appVersion is filled in onCreate from the package version name. getLoginFBURL is filled by
	 * setParamsAndLoginByFB.
	 */
	static String appVersion;
	String getLoginFBURL;
	
	/**
	 * Checks the app version and refreshes the cached application data. When the cached database
	 * yields data, nothing else happens. Otherwise it asks the server, may show update alerts, and
	 * writes the response into the database. The loading dialog is not closed on the success path.
	 */
	private Runnable checkVersion = new Runnable() {
		@Override
		public void run() {
			// Before Honeycomb, HTTP keep-alive is switched off process-wide through a system
			// property before any request.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				System.setProperty("http.keepAlive", "false");
			}
			JSONObject applicationJSonObject = null;
			loadingDb = UpdatingAppActivity.checkIfDBExist(loginActivity);
			if (loadingDb != null && !DEBUGMODE.checkIfInTestingEnv()) {
				applicationJSonObject = UpdatingAppActivity
						.getApplicationDataFromDB(loadingDb, "1");
			} else {
				applicationJSonObject = null;
			}

			// A constant false that is passed both to checkAppVersion and to both alert calls.
			final boolean isAppliyJustForRegisteredMember = false;
			try {
				if (applicationJSonObject == null) {
					String applicationJSonString = "";
					String url = getResources().getString(R.string.imperialbrand_url)+ URLs.checkAppVersion("1", isAppliyJustForRegisteredMember, DeviceIdReg.getLangShortName(loginActivity), appVersion, DEBUGMODE.getDomain(loginActivity));
					applicationJSonString = GetJSON.getApplicationIdAndEtags(
							url, null, "");
					final JSONObject jsonObject = GetJSON
							.getJsonObject(applicationJSonString);
					if (jsonObject.getBoolean("success")) {
						boolean isLatestVersion = jsonObject
								.getBoolean("isLatestVersion");
						// Shows the "not update" alert only when checkIfAlertNeedToDisplay returns
						// true. The outdated-version block below uses the opposite test, showing
						// its alert only when the same check returns false.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (!UpdatingAppActivity
										.checkIfAlertNeedToDisplay(
												loginActivity, jsonObject))
									return;
								UpdatingAppActivity.alertNotUpdate(
										loginActivity, "Lorrevo",
										jsonObject, isAppliyJustForRegisteredMember, false);
							}
						});
						if (!isLatestVersion) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									needUpdate = true;
									if (UpdatingAppActivity
											.checkIfAlertNeedToDisplay(
													loginActivity, jsonObject))
										return;
									UpdatingAppActivity.alertUpdate(
											loginActivity, "Lorrevo",
											jsonObject, isAppliyJustForRegisteredMember, true);
								}
							});
						}

					}
					// The same response string is parsed again, so the stored copy is a fresh
					// object, separate from the one the alert Runnables hold.
					applicationJSonObject = GetJSON
							.getJsonObject(applicationJSonString);
					JSONObject newjsonObject = UpdatingAppActivity
							.addNullProductAndPromotion(applicationJSonObject);
					SQLiteDatabase db = UpdatingAppActivity
							.checkIfDBExist(loginActivity);
					// An existing database handle is closed first because insertDataInDB receives
					// the Activity, not the handle. Without a database, createDBAndInsertData
					// builds one.
					if (db != null) {
						db.close();
						long rowID = UpdatingAppActivity.insertDataInDB(
								loginActivity, newjsonObject,
								"1");
						System.out
								.println("insertDataInDB rowID =" + rowID);
					} else {
						UpdatingAppActivity.createDBAndInsertData(
								loginActivity, newjsonObject);
					}
				}

			} catch (final Exception e) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						LoadingDialog.msgDa(loginActivity, getResources()
								.getString(R.string.message_title), e
								.toString(), false);
					}
				});
			}
		}
	};
	
	
	/**
	 * Hands the URL to whatever app handles ACTION_VIEW, so the download happens outside this app.
	 */
	final void downloadAndInstall(String downloadURL) {
        Intent myIntent = new Intent(Intent.ACTION_VIEW);
        myIntent.setData(Uri.parse(downloadURL));
        loginActivity.startActivity(myIntent); // this will start browser or another suitable application
    }

	
	/**
	 * Loads the password rule into the shared StringBuilder URLs.pwdPattern. setLength(0) empties
	 * it before append, so repeated runs never concatenate. When "success" is false, a fixed
	 * fallback is stored; on an exception the previous contents stay unchanged.
	 */
	private Runnable getPwdPattern = new Runnable() {
		@Override
		public void run() {
			try {
				String getPwdPatternURL = getResources().getString(R.string.pwd_pattern_url) + URLs.getPwdPattern();
				JSONObject pwdPattern_JSONobj = GetJSON.getJsonObject(getPwdPatternURL);
				if(pwdPattern_JSONobj.getBoolean("success")){
					URLs.pwdPattern.setLength(0);
					URLs.pwdPattern.append(pwdPattern_JSONobj.getString("pattern"));
				}else{
					URLs.pwdPattern.setLength(0);
					URLs.pwdPattern.append("\"(?=^.{8,}$)(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z]).*\", Please enter minimum 8 characters, Include at least one uppercase, lowercase and digit");
				}
			} catch (Exception e) {
			}
		}
	};
	
	private Runnable getDeviceIdInOtherThread = new Runnable(){
		@Override
		public void run() {
			getDeviceId(loginActivity, dir);
		}
	};
	
	/**
	 * Registers only when no id is stored yet, then reads the id back from storage. It is static
	 * and takes the Activity and DeviceIdReg as arguments instead of using fields.
	 */
	public static void getDeviceId(Activity activity, DeviceIdReg dir){
        // If there is not registration ID stored, you need to register the device with GCM
		if (DeviceIdReg.googleRegID.isEmpty()) {
	        dir.registerInBackground(activity);
	        DeviceIdReg.googleRegID = dir.getRegistrationId(activity);
	    }
		
	}
	
	
	/**
	 * startFacebookLogin has already set an active session before this runs. A session neither
	 * opened nor closed gets read and then publish open requests for the "email" permission; any
	 * other session goes through openActiveSession with the login UI allowed.
	 */
	private void onClickLogin() {
	    Session session = Session.getActiveSession();
	    if (!session.isOpened() && !session.isClosed()) {
	        session.openForRead(new Session.OpenRequest(this).setPermissions(Arrays.asList("email")).setCallback(statusCallback));
	        session.openForPublish(new Session.OpenRequest(this).setPermissions(Arrays.asList("email")).setCallback(statusCallback));
	    } else {
	        Session.openActiveSession(this, true, statusCallback);
	    }
	}
	
	/**
	 * The URL is stored in a field before posting, because postFacebookInfo runs later on the
	 * background thread and reads it from there.
	 */
	final void setParamsAndLoginByFB(String accessToken, String uid, String userEmail, String profileImgURL, String userName, String fdListJSon, String device_sender_id, String isMarketing, String isTCOP, String device_model){
		getLoginFBURL = URLs.postFacebookURL(accessToken, uid, userEmail, profileImgURL, userName, fdListJSon, device_sender_id, isMarketing, isTCOP, device_model);
		
		mThreadHandler.post(postFacebookInfo);
	}
	
	
	/**
	 * Posted to the main looper because it is called from the Graph request callback. The fragment
	 * is therefore shown after the caller has stored the Facebook data in Member.
	 */
	final void showFBTNCPage(){
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				Fragment_FacebookLoginTnC fragment_FacebookLoginTnC = new Fragment_FacebookLoginTnC();
				fragment_FacebookLoginTnC.show(ft, "");
			}
		});
	}
	
	/**
	 * Reuses the active session if there is one and only adds the callback. Otherwise it restores
	 * a saved session or creates a new one, makes it active, and opens a session that already has
	 * a loaded token. It always finishes with onClickLogin().
	 */
	final void startFacebookLogin(){
		// start Facebook Login
		Settings.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);

		Session session = Session.getActiveSession();

		if (session == null) {
			if (savedInstanceState != null) {
				session = Session.restoreSession(loginActivity, null, statusCallback, savedInstanceState);
			}

			if (session == null) {
				session = new Session(loginActivity);
			}

			Session.setActiveSession(session);

			if (session.getState().equals(SessionState.CREATED_TOKEN_LOADED)) {
				session.openForRead(new Session.OpenRequest(loginActivity).setCallback(statusCallback));
			}
		} else {
			Session.getActiveSession().addCallback(statusCallback);
		}
		
		onClickLogin();
	}
	
	/**
	 * Forwards results to the Facebook session only when the stored login type is 937303, the
	 * value the Facebook button stores before starting login.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(Member.getLoginTypeFromSP(loginActivity) == 937303){
			Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
		}
	    super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	@Override
    public void onClick(final View v) {
		
        switch (v.getId()) {
        
        ///////////////////////////////////login////////////////////////////////////
        case R.id.confirm_for_forget_password:
        	
        	ForgetPasswordDialog();
        	
        	break;
        
        case R.id.cf_login:
        	
        	// Type 937304 is stored before the network check; loginFlow sends it in its URL, and
        	// gotoLoading uses it to pick the e-mail analytics event.
        	Member.setLoginType(937304, loginActivity);
        	if(InternetState.networkIsConnect(loginActivity,true)){
	        	// Posting to the main looper from the click handler delays the loading dialog
	        	// until after onClick returns; loginFlow is queued right away.
	        	new Handler(Looper.getMainLooper()).post(new Runnable() {
				
					@Override
					public void run() {
						LoadingDialog.startDA(loginActivity);
					}
				});
	        	
	        	mThreadHandler.post(loginFlow);
        	}
        	
        	break;
        ///////////////////////////////////login////////////////////////////////////
        
        case R.id.tv_eng:
        	// Each language label saves its code through Manager_Language and shows the stored
        	// password remainder in the matching language; both Chinese labels use the Chinese
        	// text.
        	languageManager = new Manager_Language(this);
        	languageManager.setLangDisplayToSharedPreference("en_US");
        	tv_pw_remainder.setText(Member.pw_remainder_en);
        	break;
        case R.id.tv_tra_chinese:
        	languageManager = new Manager_Language(this);
        	languageManager.setLangDisplayToSharedPreference("zh_TW");
        	tv_pw_remainder.setText(Member.pw_remainder_zh);
        	break;
        case R.id.tv_sim_chinese:
        	languageManager = new Manager_Language(this);
        	languageManager.setLangDisplayToSharedPreference("zh_CN");
        	tv_pw_remainder.setText(Member.pw_remainder_zh);
        	break;
        	
        // Sign-in button: tracking is skipped in the testing environment. A pending update re-runs
        // the version check instead of opening the login panel.
        case R.id.button1:
        	if(!DEBUGMODE.checkIfInTestingEnv()){
				TrackingUtil.sendGAEvent(this, "home_scn_btn", "Sign in");
				TrackingUtil.sendGAScreens(this, "Login");
				
				ar.brasavoTracking("LOGIN");
			}
        	
        	if(needUpdate){
        		if(InternetState.networkIsConnect(loginActivity,true))
        			mThreadHandler.post(checkVersion);
        	}else{
        		// Exactly one flag is true afterwards: login is true, while registration and
        		// Facebook are false.
        		isInsideLogin = true;
        		isInsideReg = !isInsideLogin;
                isInsideFB = (isInsideLogin)? false:true;
                
        		choose_flow_fl.setVisibility(View.GONE);
                reg_flow_fl.setVisibility(View.GONE);
                login_fl.setVisibility(View.VISIBLE);
        	}
        	
        	break;
        	
        case R.id.rl_login_facebook:
        	if(!DEBUGMODE.checkIfInTestingEnv()){
        		ar.brasavoTracking("LOGINFB");
        	}
        	
        	if(needUpdate){
        		if(InternetState.networkIsConnect(loginActivity,true))
        			mThreadHandler.post(checkVersion);
        	}else{
        		new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						LoadingDialog.startDA(loginActivity);
					}
				});
        		// A fresh callback, login type 937303 and re-read preferences are all set up
        		// before startFacebookLogin, which needs statusCallback to be non-null.
        		statusCallback = new SessionStatusCallback();
        		
        		Member.setLoginType(937303, loginActivity);
        		
        		sp = getSharedPreferences("LorrevoShopping", 0);
				spe = sp.edit();
				startFacebookLogin();
        	}
        	break;
        case R.id.button2:
        	if(needUpdate){
        		if(InternetState.networkIsConnect(loginActivity,true))
        			mThreadHandler.post(checkVersion);
        	}else{
        		isInsideReg = true;
        		isInsideLogin = !isInsideReg;
                isInsideFB = (isInsideReg)? false:true;
                
        		choose_flow_fl.setVisibility(View.GONE);
                reg_flow_fl.setVisibility(View.VISIBLE);
                login_fl.setVisibility(View.GONE);
        	}
        	
        	break;
        	
        // Skip button. It clears memberId and token in preferences and calls gotoLoading at once,
        // while skipLogin still runs on the background thread. skipLogin is not among the
        // callbacks that onPause, onStop and onDestroy remove.
        case R.id.button3:
        	
        	TrackingUtil.sendGAEvent(this, "home_scn_btn", "Skip");
        	if(needUpdate){
        		if(InternetState.networkIsConnect(loginActivity,true)){
        			mThreadHandler.post(checkVersion);
        			LoadingDialog.endDA();
        		}
        	}else{
				if(InternetState.networkIsConnect(loginActivity,true)){
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							LoadingDialog.startDA(loginActivity);
						}
					});
					
					mThreadHandler.post(skipLogin);
					
					spe.putString("memberId", "");
					spe.putString("token", "");
					spe.commit();
					
					gotoLoading();
				}
        	}
        	
        	break;
        	
        	
        // Checks run in this order, each showing a toast and stopping: network, empty e-mail,
        // username, password, confirmation, mismatch, e-mail format, terms box. Example: "a@b"
        // fails the format check because it has no '.'.
        case R.id.confirm_reg:
        	if(!DEBUGMODE.checkIfInTestingEnv()){
				TrackingUtil.sendGAEvent(this, "home_scn_btn", "Register");
				TrackingUtil.sendGAScreens(this, "Register");
				
				ar.brasavoTracking("REGISTER");
			}
        	
        	if(!InternetState.networkIsConnect(loginActivity,true))
    			break;
        	
        	if(emailED.getText().toString().equals("")){
        		Toast.makeText(loginActivity, getResources().getString(R.string.msg_email_is_empty), Toast.LENGTH_SHORT).show();
        		break;
        	}
        	if(usernameED.getText().toString().equals("")){
        		Toast.makeText(loginActivity, getResources().getString(R.string.msg_username_is_empty), Toast.LENGTH_SHORT).show();
        		break;
        	}
        	
            if(passwordED.getText().toString().equals("")){
        		Toast.makeText(loginActivity, getResources().getString(R.string.msg_password_is_empty), Toast.LENGTH_SHORT).show();
        		break;
        	}
        	if(doubleConfirmED.getText().toString().equals("")){
        		Toast.makeText(loginActivity, getResources().getString(R.string.msg_confirm_password_is_empty), Toast.LENGTH_SHORT).show();
        		break;
        	}
        	if(!passwordED.getText().toString().equals(doubleConfirmED.getText().toString())){
        		Toast.makeText(loginActivity, getResources().getString(R.string.msg_password_is_different), Toast.LENGTH_SHORT).show();
        		break;
        	}
        	if( !(emailED.getText().toString().contains("@") && emailED.getText().toString().contains(".")) ){
        		Toast.makeText(loginActivity, getResources().getString(R.string.account_email_error), Toast.LENGTH_SHORT).show();
        		break;
        	}
        	
        	if(!cb_t_and_c.isChecked()){
				Toast.makeText(loginActivity, getResources().getString(R.string.term_and_condition_msg), Toast.LENGTH_SHORT).show();
				break;
			}
        	
        	new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					LoadingDialog.startDA(loginActivity);
				}
			});
        	
        	mThreadHandler.post(registerFlow);
        	break;
        	
        // Sends the Facebook data that SessionStatusCallback stored in Member, using the same
        // checkbox mapping as registerFlow. appVersion is passed in the device_model position.
        case R.id.fb_continue_reg:
        	
        	if(!DEBUGMODE.checkIfInTestingEnv()){
				TrackingUtil.sendGAEvent(this, "home_scn_btn", "Facebook connect");
				TrackingUtil.sendGAScreens(this, "Login");
			}
        	
        	if(InternetState.networkIsConnect(loginActivity,true)){
	        	if(!cb_t_and_c.isChecked()){
	        		Toast.makeText(loginActivity, getResources().getString(R.string.term_and_condition_msg), Toast.LENGTH_SHORT).show();
	        		break;
	        	}
	        	
	        	// An outdated app re-runs the version check and stops here, without opening the
	        	// loading dialog.
	        	if(needUpdate){
	        		mThreadHandler.post(checkVersion);
	        		break;
	        	}
	        	
	        	new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						LoadingDialog.startDA(loginActivity);
					}
				});
	        	
	        	setParamsAndLoginByFB(Member.fbAccessToken, Member.fbId, Member.fbemail, Member.fbimageURL, Member.fbname, Member.fbfdListJson, DeviceIdReg.googleRegID, (cb_marketing.isChecked())?"0":"1", (cb_t_and_c.isChecked())?"1":"0", appVersion);
        	}
        	
        	break;
        }
    }
	
	/**
	 * Logs an analytics event for e-mail or Facebook login; any other login type marks first login
	 * as done instead. It then starts UpdatingAppActivity at most once per instance and finishes
	 * this Activity.
	 */
	final void gotoLoading() {
		if(Member.getLoginTypeFromSP(loginActivity) == 937304){
        	com.google.analytics.tracking.android.p.a((Context) this)
            .a(com.google.analytics.tracking.android.au
                    .a("Lorrevo Action", "E-mail", "E-mail").a());
        } else if (Member.getLoginTypeFromSP(loginActivity) == 937303){
        	com.google.analytics.tracking.android.p.a((Context) this)
            .a(com.google.analytics.tracking.android.au
                    .a("Lorrevo Action", "Facebook", "Facebook").a());
        } else {
        	Member.setIsFirstLogin(false, loginActivity);
        }
		
		// A first registration sets Manager_Page.isRedirect to 801 before the next screen starts.
		if(Member.isFirstRegister){
			Manager_Page.isRedirect = 801;
		}
		
		// Both branches start the same Activity behind the same guard. The first branch also marks
		// the data as loaded.
		if(!Manager_Page.hasAlreadyLoadedData){
        	Manager_Page.hasAlreadyLoadedData = true;
        	if(!hasEnteredActivity){
        		Intent i = new Intent();
            	i.setClass(loginActivity, UpdatingAppActivity.class);
            	startActivity(i);
            	hasEnteredActivity = true;
            }
        }else{
        	if(!hasEnteredActivity){
        		Intent i = new Intent();
            	i.setClass(loginActivity, UpdatingAppActivity.class);
            	startActivity(i);
            	hasEnteredActivity = true;
            }
        }
		
		// Closing the loading dialog is posted rather than done directly, so it runs after
		// finish() has been requested.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				LoadingDialog.endDA();
			}
		});
		finish();
	}
	
	
	/**
	 * Runs on every session state change. Only an opened session triggers the "me" request; a
	 * closed one is only logged.
	 */
	private class SessionStatusCallback implements Session.StatusCallback {
		@Override
		public void call(final Session session, SessionState state, Exception exception) {
			if (state.isOpened()) {
				Request.newMeRequest(session, new Request.GraphUserCallback() {
					@Override
					public void onCompleted(GraphUser user, Response response) {
						if (user != null) {
							String accessToken = session.getAccessToken();
							String uid = user.getId();
							// The e-mail is read from the user map and toString() is called on it
							// directly, so the Facebook login must return an "email" entry.
							String userEmail = user.asMap().get("email").toString();
							String profileImgURL = "https://graph.facebook.com/"+uid+"/picture?type=large";
							String userName = user.getName();
							
							String fdListJSon = "";
							// When the user JSON has no "friends" key, the JSONException branch
							// stores the whole user JSON instead.
							try {
								fdListJSon = user.getInnerJSONObject().get("friends").toString();
							} catch (JSONException e1) {
								fdListJSon = user.getInnerJSONObject().toString();
							}
							
							
							TextView welcome = (TextView) findViewById(R.id.tv_login_facebook);
							welcome.setText("Hello " + user.getName() + "!");
							
							// showFBTNCPage posts its work, so setFacebookInfo on the next line
							// runs before the terms fragment appears and the continue button can
							// read the stored data.
							showFBTNCPage();
							
							Member.setFacebookInfo(accessToken, uid, userEmail, profileImgURL, userName, fdListJSon);
						}
					}
				}).executeAsync();

			} else if (state.isClosed()) {
				// session closed
				System.out.println("parameter state is closed");
			}
		}
	}
	
	
	/**
	 * Removes the queued network Runnables, then quits the thread. getDeviceIdInOtherThread and
	 * skipLogin are not in the removal list.
	 */
	@Override
    protected void onDestroy() {
		super.onDestroy();
		if(mThreadHandler != null){
			mThreadHandler.removeCallbacks(authorize);
			mThreadHandler.removeCallbacks(changePassword);
			mThreadHandler.removeCallbacks(forgetPassword);
			mThreadHandler.removeCallbacks(forgotPasswordVerification);
			mThreadHandler.removeCallbacks(getUserInfo);
			mThreadHandler.removeCallbacks(registerFlow);
			mThreadHandler.removeCallbacks(loginFlow);
			mThreadHandler.removeCallbacks(postFacebookInfo);
			mThreadHandler.removeCallbacks(getPwdPattern);
			mThreadHandler.removeCallbacks(checkVersion);
		}
		if(mThread != null){
			mThread.quit();
		}
	}
	
	/**
	 * Back key handling in priority order: close the web view overlay, kill the process from the
	 * chooser panel, or return from any inner panel to the chooser with checkboxes and the
	 * registration panel reset. Other keys return false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isHandled = false;
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if(isEnteredWebView){
				isEnteredWebView = false;
				((RelativeLayout)findViewById(R.id.rl_webview_container)).setVisibility(View.GONE);
				isHandled = true;
			}else if(!isInsideLogin && !isInsideReg && !isInsideFB){
				android.os.Process.killProcess(android.os.Process.myPid());
				isHandled = true;
			}else if(isInsideLogin || isInsideReg || isInsideFB){
				isInsideLogin = false;
				isInsideReg = false;
				isInsideFB = false;
				cb_marketing.setChecked(false);
				cb_t_and_c.setChecked(false);
				choose_flow_fl.setVisibility(View.VISIBLE);
				reg_flow_fl.setVisibility(View.GONE);
				login_fl.setVisibility(View.GONE);
				confirm_register.setVisibility(View.VISIBLE);
				continue_fb_login.setVisibility(View.GONE);
				ll_reg_input_area.setVisibility(View.VISIBLE);
				isHandled = true;
			}
		}
		return isHandled;
	}
	
	/**
	 * Removes the queued login, registration, password and Facebook Runnables. getPwdPattern and
	 * checkVersion stay queued until onDestroy.
	 */
	@Override
    protected void onPause() {
		super.onPause();
		if(mThreadHandler != null){
			mThreadHandler.removeCallbacks(authorize);
			mThreadHandler.removeCallbacks(changePassword);
			mThreadHandler.removeCallbacks(forgetPassword);
			mThreadHandler.removeCallbacks(forgotPasswordVerification);
			mThreadHandler.removeCallbacks(getUserInfo);
			mThreadHandler.removeCallbacks(registerFlow);
			mThreadHandler.removeCallbacks(loginFlow);
			mThreadHandler.removeCallbacks(postFacebookInfo);
		}
	}
	
	private Dialog daLoginFail;
	
	/**
	 * Dismisses leftover dialogs, re-runs the version check when online, and then handles a return
	 * from the password-reset e-mail.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		if (daLoginFail != null) {
			daLoginFail.dismiss();
		}
		
		AppEventsLogger.activateApp(loginActivity, getResources().getString(R.string.facebook_app_id));
		
		com.google.analytics.tracking.android.p.a((Context) this).a(this);
		
		TrackingUtil.sendGAPageEvent(this, "Home screen");
		TrackingUtil.sendGAScreens(this, "Home Screen");
		
		Manager_Dialog.dismissAllDialog();
		
		if(InternetState.networkIsConnect(loginActivity,true)){
			LoadingDialog.startDA(loginActivity);
			mThreadHandler.post(checkVersion);
		}else{
			LoadingDialog.endDA();
		}
		// the password-reset e-mail's link (AutoReturnActivity) brings its code to the verification
		if(AutoReturnActivity.autoReturnParam != null && AutoReturnActivity.autoReturnParam.isBackfromEmail()){
			// The flag is cleared before the code is used, so a later resume does not submit the
			// same verification again.
			AutoReturnActivity.autoReturnParam.setBackfromEmail(false);
			forgot_pw_email = AutoReturnActivity.autoReturnParam.getForgotPasswordEmail();
			verify_code = AutoReturnActivity.autoReturnParam.getForgotPasswordVerify();
			mThreadHandler.post(forgotPasswordVerification);
		}
	}
	
	/**
	 * The e-mail is accepted when it is non-empty and contains '@': "abc" is rejected while "a@b"
	 * passes. The dialog cannot be cancelled, so only its two buttons close it.
	 */
	private void ForgetPasswordDialog() {
		if(daForgotPW != null)
			daForgotPW.dismiss();
		
		daForgotPW = new Dialog(loginActivity);
		daForgotPW.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// ColorDrawable(0) makes the window background fully transparent, so only the layout's own
		// drawing shows.
		daForgotPW.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		daForgotPW.setContentView(R.layout.activity_forgot_pw);
		
		Button cancel, confirm;
		confirm = (Button) daForgotPW.findViewById(R.id.da_enter_btn);
		cancel = (Button) daForgotPW.findViewById(R.id.da_cancel_btn);
		final EditText emailED = (EditText) daForgotPW.findViewById(R.id.fp_email);

		confirm.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(emailED.getText().toString().equals("") || (!emailED.getText().toString().contains("@"))){
					Toast.makeText(loginActivity, getResources().getString(R.string.email_format_error), Toast.LENGTH_SHORT).show();
					return;
				}
				
				forgot_pw_email = emailED.getText().toString();
				LoadingDialog.startDA(loginActivity);
				mThreadHandler.post(forgetPassword);
				daForgotPW.dismiss();
			}
			
		});
		
		cancel.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				daForgotPW.dismiss();
			}
			
		});
		
		daForgotPW.setCancelable(false);
		daForgotPW.show();
	}
	
	/**
	 * Built like the forgot-password dialog. The code field reuses the id fp_email within this
	 * dialog's own layout.
	 */
	final void VerifyForgetPasswordDialog() {
		if(daVerifyForgotPW != null)
			daVerifyForgotPW.dismiss();
		
		daVerifyForgotPW = new Dialog(loginActivity);
		daVerifyForgotPW.requestWindowFeature(Window.FEATURE_NO_TITLE);
		daVerifyForgotPW.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		daVerifyForgotPW.setContentView(R.layout.activity_verify_forgotpw);
		
		Button cancel, confirm;
		confirm = (Button) daVerifyForgotPW.findViewById(R.id.da_enter_btn);
		cancel = (Button) daVerifyForgotPW.findViewById(R.id.da_cancel_btn);
		final EditText codeED = (EditText) daVerifyForgotPW.findViewById(R.id.fp_email);

		confirm.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(codeED.getText().toString().equals("")){
					Toast.makeText(loginActivity, getResources().getString(R.string.verify_cannot_empty), Toast.LENGTH_SHORT).show();
					return;
				}
				
				verify_code = codeED.getText().toString();
				LoadingDialog.startDA(loginActivity);
				mThreadHandler.post(forgotPasswordVerification);
				daVerifyForgotPW.dismiss();
			}
			
		});
		
		cancel.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				daVerifyForgotPW.dismiss();
			}
			
		});
		
		daVerifyForgotPW.setCancelable(false);
		daVerifyForgotPW.show();
	}
	
	
	/**
	 * A local tv_pw_remainder hides the field of the same name. It shows the last login-failure
	 * remainder in the current language, followed by cp_pw_error_msg.
	 */
	final void ChangePasswordDialog() {
		if(daChangePassword != null)
			daChangePassword.dismiss();
		
		daChangePassword = new Dialog(loginActivity);
		daChangePassword.requestWindowFeature(Window.FEATURE_NO_TITLE);
		daChangePassword.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		daChangePassword.setContentView(R.layout.activity_change_password);
		
		Button cancel, confirm;
		confirm = (Button) daChangePassword.findViewById(R.id.da_enter_btn);
		cancel = (Button) daChangePassword.findViewById(R.id.da_cancel_btn);
		
		TextView tv_pw_remainder = (TextView) daChangePassword.findViewById(R.id.tv_cp_pw_remainder);
		if(Member.locale.contains("en")){
			tv_pw_remainder.setText(Member.pw_remainder_en+ getResources().getString(R.string.cp_pw_error_msg) );
		}else{
			tv_pw_remainder.setText(Member.pw_remainder_zh+ getResources().getString(R.string.cp_pw_error_msg) );
		}
		
		final EditText pw = (EditText) daChangePassword.findViewById(R.id.cp_pw);
		final EditText confirm_pw = (EditText) daChangePassword.findViewById(R.id.cp_confirm_pw);
		pw.setFocusable(true);
		confirm_pw.setFocusable(true);

		confirm.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both fields must be non-empty and equal before the password is stored in
				// newPassword and changePassword is queued.
				if(pw.getText().toString().equals("")){
					Toast.makeText(loginActivity, getResources().getString(R.string.password_cannot_empty), Toast.LENGTH_SHORT).show();
					return;
				}
				if(confirm_pw.getText().toString().equals("")){
					Toast.makeText(loginActivity, getResources().getString(R.string.password_cannot_empty), Toast.LENGTH_SHORT).show();
					return;
				}
				
				if(!(pw.getText().toString().equals(confirm_pw.getText().toString())) ){
					Toast.makeText(loginActivity, getResources().getString(R.string.msg_password_is_different), Toast.LENGTH_SHORT).show();
					return;
				}
				
				newPassword = pw.getText().toString();
				LoadingDialog.startDA(loginActivity);
				mThreadHandler.post(changePassword);
				daChangePassword.dismiss();
			}
			
		});
		
		cancel.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				daChangePassword.dismiss();
			}
			
		});
		
		daChangePassword.setCancelable(false);
		daChangePassword.show();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// The activation event is sent only outside the testing environment.
		if(!DEBUGMODE.checkIfInTestingEnv()){
			TrackingUtil.sendGAEvent(loginActivity, "activated_app", "");
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Removes the same callbacks as onPause before calling the analytics stop hook.
		if(mThreadHandler != null){
			mThreadHandler.removeCallbacks(authorize);
			mThreadHandler.removeCallbacks(changePassword);
			mThreadHandler.removeCallbacks(forgetPassword);
			mThreadHandler.removeCallbacks(forgotPasswordVerification);
			mThreadHandler.removeCallbacks(getUserInfo);
			mThreadHandler.removeCallbacks(registerFlow);
			mThreadHandler.removeCallbacks(loginFlow);
			mThreadHandler.removeCallbacks(postFacebookInfo);
		}
		
		com.google.analytics.tracking.android.p.a((Context) this).a();
	}
	
	/**
	 * Saves the Facebook session into the bundle; the bundle returns through onCreate to
	 * savedInstanceState, which startFacebookLogin uses for Session.restoreSession.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    Session session = Session.getActiveSession();
	    Session.saveSession(session, outState);
	}
	
	
	/**
	 * Prepares the terms web view with a white background and a fixed mobile user agent. Both
	 * terms labels load a language-specific URL and show the overlay, and the back image hides it
	 * again.
	 */
	private void initWebView(){
		
		wb = (WebView) findViewById(R.id.wb);
		//設定屬性
        WebSettings wSet = wb.getSettings();
        wb.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        
        wb.getSettings().setUserAgentString("Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17");
        
        wb.setWebViewClient(new myWebViewClient());
        
        ((RelativeLayout)findViewById(R.id.rl_webview_container)).setVisibility(android.view.View.GONE);
		
		TextView v = (TextView)findViewById(R.id.tv_t_and_c);
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loginActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// isEnteredWebView is set together with showing the container, so the Back
						// key in onKeyDown closes the overlay before doing anything else.
						wb.loadUrl(getResources().getString(R.string.webview_terms_of_use_url)+URLs.termsOfUse(DeviceIdReg.getLangShortName(loginActivity)));
						isEnteredWebView = true;
						((RelativeLayout)findViewById(R.id.rl_webview_container)).setVisibility(android.view.View.VISIBLE);
					}
				});
				
			}
		});
		
		v = (TextView)findViewById(R.id.tv_fb_term_of_use);
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loginActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						wb.loadUrl(getResources().getString(R.string.webview_terms_of_use_url)+URLs.facebookTermsOfUse(DeviceIdReg.getLangShortName(loginActivity)));
						isEnteredWebView = true;
						((RelativeLayout)findViewById(R.id.rl_webview_container)).setVisibility(android.view.View.VISIBLE);
					}
				});
				
			}
		});
		
		ImageView iv_back = (ImageView)findViewById(R.id.iv_back_from_webview);
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isEnteredWebView = false;
				((RelativeLayout)findViewById(R.id.rl_webview_container)).setVisibility(android.view.View.GONE);
			}
		});
	}
	
	
	
	/**
	 * Shows a cancelable "please wait" dialog when a link inside the page is followed and
	 * dismisses it when a page finishes. A page opened with loadUrl does not pass through
	 * shouldOverrideUrlLoading, so it gets no dialog.
	 */
	private class myWebViewClient extends WebViewClient {
		
		ProgressDialog webprogressdialog;
		
        @SuppressWarnings("deprecation")
		@Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
        	webprogressdialog = ProgressDialog.show(loginActivity, "", getResources().getString(R.string.please_wait), true, true);
        	
            // Returning false lets the WebView load the link itself instead of passing it to
            // another app.
            return false;  
        }
        
        @Override
        public void onPageFinished(WebView view, String url) {
        	if (webprogressdialog != null) {
        		webprogressdialog.dismiss();
        	}
            super.onPageFinished(view, url);
        }
        
    }
	
}
