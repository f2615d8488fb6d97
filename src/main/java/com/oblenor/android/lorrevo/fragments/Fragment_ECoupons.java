/*
 * Lists the member's e-coupons, shows one coupon's details on tap, and submits promotion codes
 * through a dialog. A HandlerThread created in init does the network work: getEcoupons loads the
 * list and sendPromotionCode posts a code. Each hands its outcome to the main-thread mHandler as a
 * SETADAPTER or ANSWER message. The list's first row is a header that opens the add-code dialog,
 * so coupon rows sit one position above their index in Member.eCouponList. The static
 * showAddEcoupon flag lets other code ask for the dialog to open as soon as the page is built.
 */
package com.oblenor.android.lorrevo.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.androidquery.AQuery;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.oblenor.android.lorrevo.ProductListActivity;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.confs.CustomFont;
import com.oblenor.android.lorrevo.confs.URLs;
import com.oblenor.android.lorrevo.function.GetJSON;
import com.oblenor.android.lorrevo.function.LoadingDialog;
import com.oblenor.android.lorrevo.function.TrackingUtil;
import com.oblenor.android.lorrevo.managers.Manager_ActionBar;
import com.oblenor.android.lorrevo.managers.Manager_Dialog;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.object.DeviceIdReg;
import com.oblenor.android.lorrevo.object.Ecoupon;
import com.oblenor.android.lorrevo.object.Member;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This fragment shows the E-coupons page and the detail of a selected e-coupon.
 */
public class Fragment_ECoupons extends Fragment{
	private static final String TAG = "Fragment_ECoupons";
	/**
	 * The message ids that mHandler handles: the list, and the answer to a code.
	 */
	private static final int SETADAPTER = 998877, ANSWER = 998878;

	AQuery aq;

	CustomFont ec_val;
	
	CustomFont ec_des;
	
	CustomFont terms_con;
	
	CustomFont dates;
	
	CustomFont expiry_date_word;
	
	ListView lv_coupon_list;
	
	RelativeLayout rl_coupon_list;
	
	RelativeLayout couponDetail;

	/**
	 * Rebuilt on every init; an earlier instance is dismissed before it is replaced.
	 */
	Dialog daAddEcoupon = null;
	
	EditText et_promo_code;
	
	/**
	 * Checked once in init: when true, the add-code dialog opens immediately and the flag is
	 * cleared, so it fires a single time.
	 */
	public static boolean showAddEcoupon = false;
	
	private ImageView iv_add_coupon;
	private HandlerThread mThread = null;
	
	private Handler mThreadHandler = null;
	
	/**
	 * Must run before anything is posted to mThreadHandler, since it creates the worker thread and
	 * its handler; onCreateView calls it before posting getEcoupons.
	 */
	private void init(View createdView){
		mThread = new HandlerThread("name");
		mThread.start();
		mThreadHandler = new Handler(mThread.getLooper());
		lv_coupon_list = (ListView) createdView.findViewById(R.id.lv_coupon_list);
		rl_coupon_list = (RelativeLayout) createdView.findViewById(R.id.rl_coupon_list);
		couponDetail = (RelativeLayout) createdView.findViewById(R.id.couponDetail);
		
		ec_val = (CustomFont) createdView.findViewById(R.id.ec_val);
		ec_des = (CustomFont) createdView.findViewById(R.id.ec_des);
		dates = (CustomFont) createdView.findViewById(R.id.dates);
		expiry_date_word = (CustomFont) createdView.findViewById(R.id.expiry_date_word);
		terms_con = (CustomFont) createdView.findViewById(R.id.terms_con);
		
		rl_coupon_list.setVisibility(View.VISIBLE);
		couponDetail.setVisibility(View.GONE);
		
		View headerView = getActivity().getLayoutInflater().inflate(R.layout.header_ecoupon, null);
		iv_add_coupon = (ImageView) headerView.findViewById(R.id.iv_add_coupon);
		String locale = Member.getFinalLocale();
		if( locale.contains("zh") ){
			iv_add_coupon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.add_coupon_zh));
		} else {
			iv_add_coupon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.add_coupon));
		}
		lv_coupon_list.addHeaderView(headerView);
		lv_coupon_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			  @Override
			  public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				  if( position == 0 ){ // Header
					  daAddEcoupon.show();
				  } else {
					  // the coupon tapped: row 1 is the first coupon
					  Ecoupon coupon = Member.eCouponList.get(position - 1);
					  ec_val.setText(coupon.getEcouponTitle());
					  ec_des.setText(coupon.getEcouponDesc());
					  dates.setText(coupon.getExpiryDateStr());
					  terms_con.setText(coupon.getEcouponTerms());
					  rl_coupon_list.setVisibility(View.GONE);
					  couponDetail.setVisibility(View.VISIBLE);
					  // Large background images can exhaust memory. An OutOfMemoryError here is
					  // caught and a collection is requested, and the detail still shows its text.
					  try{
						  couponDetail.setBackgroundResource(R.drawable.ecoupondetail);
						  expiry_date_word.setBackgroundResource(R.drawable.expirydate);
					  }
					  catch(OutOfMemoryError e){
						  System.gc();
					  }
				  }
			  }
		});
		
		if( daAddEcoupon != null ) daAddEcoupon.dismiss();
		daAddEcoupon = new Dialog(getActivity());
		daAddEcoupon.requestWindowFeature(Window.FEATURE_NO_TITLE);
		daAddEcoupon.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		daAddEcoupon.setContentView(R.layout.dialog_inputeccode);
		Button btNegative, btPositive;
		btPositive = (Button)daAddEcoupon.findViewById(R.id.btPositive);
		btNegative = (Button)daAddEcoupon.findViewById(R.id.btNegative);
		et_promo_code = (EditText)daAddEcoupon.findViewById(R.id.et_promo_code);
		btPositive.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
					// An empty code shows an alert and sends nothing; otherwise the request runs
					// on the worker thread, off the UI thread.
					if( et_promo_code.getText().toString().equals("") ){
						Manager_Dialog.promptAlertDialog(getActivity(), getActivity().getResources().getString(R.string.add_ecoupon_code_no_input), "");
					} else {
						mThreadHandler.post(new Runnable(){
            				@Override
            				public void run() {
            					sendPromotionCode( et_promo_code.getText().toString() );
            				}
            			});
					}
			}
		});
		btNegative.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				daAddEcoupon.dismiss();
			}
		});
		
		if( showAddEcoupon ){
			if( daAddEcoupon != null ) daAddEcoupon.dismiss();
			daAddEcoupon.show();

			showAddEcoupon = false;
		}
	}
	
	/**
	 * Runs on the worker thread and hands the answer to showPromotionCodeAnswer. Exceptions are
	 * only logged.
	 */
	final void sendPromotionCode( String promotionCode ){
		// The URL carries the code together with the device's registration id and the app version,
		// and Member.param is passed along with the post.
		String url = URLs.postPromotionCodeURL(
						promotionCode, DeviceIdReg.googleRegID,
						ProductListActivity.appVersion);
		try {
			
			JSONObject jObject =  GetJSON.postJSONObjectWithHeader(GetJSON.httpClient, 
					url, 
		    		Member.param);
			
			// the answer is shown on the main thread
			mHandler.obtainMessage(ANSWER, jObject).sendToTarget();
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException je) {
            je.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	/**
	 * The server's answer to a code, on the main thread: "login false" forces logout. Otherwise
	 * both result and reason must be present. Success with a non-empty reason shows that reason,
	 * closes the dialog and clears the input. Any empty reason shows amount_error.
	 */
	final void showPromotionCodeAnswer( JSONObject jObject ){
		try {
			// A null answer, or one missing result or reason, ends here with no alert.
			if( jObject != null ){
				if( jObject.has("result") && 
					jObject.getString("result").equals("login false") ){
					Manager_Dialog.forceLogoutDialog(getActivity(), jObject.getString("reason"));
				} else if( jObject.has("result") && 
					jObject.has("reason") &&
					jObject.getString("result") != null && 
					jObject.getString("reason") != null ){
					if( jObject.getString("result").equals("success") ){
						if( !jObject.getString("reason").equals("") ){
							Manager_Dialog.promptAlertDialog(
								getActivity(), 
								jObject.getString("reason"), "",
								"ECOUPON_PAGE", 9);
							
							if( daAddEcoupon != null ) daAddEcoupon.dismiss();
							
							et_promo_code.setText("");
						} else {
							Manager_Dialog.promptAlertDialog(
								getActivity(), 
								getActivity().getResources().getString(R.string.amount_error), "");
						}
					} else {
						// A non-success result shows the server's reason and leaves the dialog
						// open with its input.
						if( !jObject.getString("reason").equals("") ){
							Manager_Dialog.promptAlertDialog(
								getActivity(), 
								jObject.getString("reason"), "");
						} else {
							Manager_Dialog.promptAlertDialog(
									getActivity(), 
									getActivity().getResources().getString(R.string.amount_error), "");
						}
					}
				}
			}
		} catch (JSONException je) {
			je.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		// Page 9 marks this screen as current; getEcoupons sets it again when it redirects to
		// login.
		View createdView = inflater.inflate(R.layout.fragment_eouchers, container, false);
		Manager_Page.setCurrentPage(9);
		// Decorate ActionBar.
		Manager_ActionBar.refreshActionbarTitleWithNonList(getActivity());
		init(createdView);
		// GA tracking.
		TrackingUtil.sendGAScreens(getActivity(), "E-coupon");
		
		// The list fetch runs on the worker thread created by init, and its result arrives as a
		// SETADAPTER message.
		mThreadHandler.post( getEcoupons );
		// End loading dialog if its live.
		LoadingDialog.endDA();
		return createdView;
	}

	@Override
	public void onDestroyView(){
		// Quitting the looper stops the worker, and queued fetches or code posts that have not
		// started are dropped.
		if( mThread != null ) mThread.quit();
		super.onDestroyView();
	}
	
	/**
	 * The member's e-coupons, Member.eCouponList, below the header row.
	 */
	BaseAdapter ecouponAdapter = new BaseAdapter(){
		@Override
		public int getCount(){
			// Counts only coupons. The ListView adds the header row itself, so getView's pos
			// starts at the first coupon while click positions start one higher.
			return Member.eCouponList.size();
		}
		@Override
		public Object getItem(int pos){
			// Items and ids are not used; the click handler reads Member.eCouponList by position
			// instead.
			return null;
		}
		@Override
		public long getItemId(int pos) {
			return 0;
		}
		
		@Override
		public View getView(int pos, View convertView, ViewGroup parent){
			View v;
			// Reuses a recycled row when one is offered and only rewrites its title.
			if( convertView==null ){  
	        	v = getActivity().getLayoutInflater().inflate(R.layout.ecoupon_list_item, parent, false);
			} else {
				v = convertView;
			}
			((TextView) v.findViewById(R.id.ec_title)).setText(Member.eCouponList.get(pos).getEcouponTitle());
			return v;
		}
	};
	
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
	        @Override
	        public void handleMessage(Message msg)
	        {
	        	switch(msg.what){
		        	case SETADAPTER:
		        		// The adapter is set only here, after init added the header view, as older
		        		// ListView versions require headers to be added before setAdapter.
		        		lv_coupon_list.setAdapter( ecouponAdapter );
		        		ecouponAdapter.notifyDataSetChanged();
		        		break;
		        	case ANSWER:
		        		showPromotionCodeAnswer((JSONObject) msg.obj);
		        		break;
	        	}
	        }
 	};
	 
    /**
     * Runs on the worker thread. For a logged-in member, a response with a list array replaces
     * Member.eCouponList; otherwise the old list is kept, and SETADAPTER is sent either way. A
     * member who is not logged in gets the login dialog instead, with the loading dialog ended and
     * page 9 kept as current.
     */
    private Runnable getEcoupons = new Runnable(){
    	
    	@Override
    	public void run() {
			if( Member.isLogin() ){
				// the member's e-coupons from the server
				JSONObject json = GetJSON.doGet2(URLs.getEcouponURL());
				if( json != null && json.optJSONArray("list") != null ){
					Member.eCouponList = new Gson().fromJson(json.optJSONArray("list").toString(), new TypeToken<ArrayList<Ecoupon>>() {
					}.getType());
				}
				mHandler.sendEmptyMessage(SETADAPTER);
			} else {
				LoadingDialog.endDA();
				Manager_Dialog.loginDialog(getActivity(), "", false);
				Manager_Page.setCurrentPage(9);
			}
    	}
    };
}
