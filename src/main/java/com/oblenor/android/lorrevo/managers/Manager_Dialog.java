/*
 * Shows the app's custom dialogs through one shared Dialog slot: each prompt first dismisses
 * whatever alertDialog holds, builds a new dialog from a layout and shows it. Title and message
 * views stay hidden unless given non-empty text. Button handlers close the dialog, clear
 * isOpenedDialog, then act on an int action code, such as exiting the app or forcing a logout and
 * opening the login screen. forceLogoutDialog checks isOpenedDialog so it does not replace a
 * dialog already marked open.
 */
package com.oblenor.android.lorrevo.managers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.application.MyApplication;
import android.support.v4.app.FragmentActivity;

public class Manager_Dialog {
	private static final String TAG = "Manager_Dialog";
	
	/**
	 * Action codes are passed into the prompts and matched in their button switches. Among those
	 * switches, only ACTION_LEAVE_APP and ACTION_FORCE_LOGOUT do more than close the dialog.
	 */
	public static final int ACTION_LOGIN = 666550;
	public static final int ACTION_CANCEL = 666554;
	public static final int ACTION_CLEAR_SHOPPING_CART = 666552;
	public static final int ACTION_GO_CHECKOUT_FROM_SHOPPING_CART = 666553;
	public static final int ACTION_LEAVE_APP = 666551;
	public static final int ACTION_FORCE_LOGOUT = 666549;

	/**
	 * The one dialog slot that every prompt replaces; dismissAllDialog and the button handlers act
	 * on whatever it holds at that moment.
	 */
	static Dialog alertDialog;
	/**
	 * Set true when most prompts show, and false when a button closes the dialog or
	 * dismissAllDialog runs.
	 */
	public 	static boolean isOpenedDialog = false;
	public 	static boolean isForceLogout = false;
	/**
	 * Default reason for the one-argument forceLogoutDialog; when empty, a string resource is
	 * shown instead.
	 */
	public 	static String logoutReason = "";

	/**
	 * Clears the flag even when no dialog exists.
	 */
	public static void dismissAllDialog(){
		if(alertDialog!=null){
			alertDialog.dismiss();
		}
		isOpenedDialog = false;
	}

	public static void forceLogoutDialog(Activity _context){
		forceLogoutDialog(_context, logoutReason);
	}

	public static void forceLogoutDialog(Activity _context, String reason){
		isForceLogout = false;
		if(reason == null || reason.equals("")){
			reason = _context.getResources().getString(R.string.text_controlledproduct_nolog);
		}
		// With a dialog already marked open, the logout prompt is skipped, and isForceLogout stays
		// cleared.
		if(!isOpenedDialog){
			promptCustomizedDialogWithOneButton(_context, reason, "", ACTION_FORCE_LOGOUT, "");
		}
	}

	/**
	 * One-button alert whose OK only closes it. Title and content are shown only when non-empty,
	 * so passing both empty leaves just the button.
	 */
	public static void promptAlertDialog(Context _context, final String headTitle, final String content){
		if(alertDialog!=null){
			alertDialog.dismiss();
		}
		alertDialog = new Dialog(_context);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		alertDialog.setContentView(R.layout.dialog_template_1text_1btn);
		TextView alertTitle = (TextView) alertDialog.findViewById(R.id.dialog_head_text);
		TextView alertContent = (TextView) alertDialog.findViewById(R.id.dialog_message_between);
		Button alertButton = (Button) alertDialog.findViewById(R.id.dialog_button_ok);
		
		alertTitle.setVisibility(View.GONE);
		alertContent.setVisibility(View.GONE);
		if(headTitle!=null && !headTitle.equals("")){
			alertTitle.setVisibility(View.VISIBLE);
			alertTitle.setText(headTitle);
		}

		if(content!=null && !content.equals("")){
			alertContent.setVisibility(View.VISIBLE);
			alertContent.setText(content);
		}

		alertButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				isOpenedDialog = false;
			}
		});

		if(alertDialog!=null){
			alertDialog.show();
			isOpenedDialog = true;
		}
	}
	
	/**
	 * Same alert as above, but OK then checks action: ACTION_LEAVE_APP exits through
	 * MyApplication, and any other code only closes.
	 */
	public static void promptAlertDialog(Context _context, final String headTitle, final String content, final String fromWhere, final int action){
		if(alertDialog!=null){
			alertDialog.dismiss();
		}
		alertDialog = new Dialog(_context);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		alertDialog.setContentView(R.layout.dialog_template_1text_1btn);
		TextView alertTitle = (TextView) alertDialog.findViewById(R.id.dialog_head_text);
		TextView alertContent = (TextView) alertDialog.findViewById(R.id.dialog_message_between);
		Button alertButton = (Button) alertDialog.findViewById(R.id.dialog_button_ok);
		
		alertTitle.setVisibility(View.GONE);
		alertContent.setVisibility(View.GONE);
		if(headTitle!=null && !headTitle.equals("")){
			alertTitle.setVisibility(View.VISIBLE);
			alertTitle.setText(headTitle);
		}

		if(content!=null && !content.equals("")){
			alertContent.setVisibility(View.VISIBLE);
			alertContent.setText(content);
		}

		alertButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				isOpenedDialog = false;
				
				switch (action) {
				case	ACTION_LEAVE_APP:
					((MyApplication)MyApplication.getInstance()).exitApp(true);
					break;	
				}
			}
		});

		alertDialog.show();
		isOpenedDialog = true;
	 }
	
	public static void promptCustomizedDialogWithOneButton(final Context _context, final String headText, final String contentText, 
			final int action, final String fromWhere){
		
		if(alertDialog!=null){
			alertDialog.dismiss();
		}
		alertDialog = new Dialog(_context);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		alertDialog.setContentView(R.layout.dialog_template_2text_1btn);
		// Not cancelable, so Back and outside taps leave it open; only the button or
		// dismissAllDialog can close it.
		alertDialog.setCancelable(false);
		TextView headTextView = (TextView)alertDialog.findViewById(R.id.custom_dialog_head_text);
		TextView contentTextView = (TextView)alertDialog.findViewById(R.id.custom_dialog_content_text);
		Button confirmBtn = (Button)alertDialog.findViewById(R.id.dialog_button_ok);		
		headTextView.setVisibility(View.GONE);
		contentTextView.setVisibility(View.GONE);
		
		if(headText!=null && !headText.equals("")){
			headTextView.setVisibility(View.VISIBLE);
			headTextView.setText(headText);
		}

		if(contentText!=null && !contentText.equals("")){
			contentTextView.setVisibility(View.VISIBLE);
			contentTextView.setText(contentText);
		}

		confirmBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				isOpenedDialog = false;
				
				switch (action) {
				case ACTION_LEAVE_APP:
					((MyApplication)(MyApplication.getInstance())).exitApp(true);
					break;
					
				case ACTION_FORCE_LOGOUT:
					// Force logout first leaves the current app and, if it was loaded, delivers
					// the current page, then starts LoginActivity by class name. This branch casts
					// _context to Activity, so callers using this action must pass an Activity.
					Manager_PreProcess.leaveTheCurrentApp();
					if(Manager_PreProcess.isLoadedFMM()){
						Manager_Page.deliverPage(Manager_Page.getCurrentPage());
					}
					
					Intent intent = new Intent();
					intent.setClassName("com.oblenor.android.lorrevo", "com.oblenor.android.lorrevo.LoginActivity");
					((Activity)_context).startActivity(intent);
					
					break;
					
				case ACTION_CANCEL:
					break;
				}
			}
		});
		
		alertDialog.show();
		isOpenedDialog = true;
		// isForceLogout is cleared again after the dialog is shown.
		isForceLogout = false;
	}	
	
	public static void promptCustomizedDialogWithTwoButtons(Context _context, final String headText, final String contentText, 
			final String leftBtnText, final String rightBtnText, final int leftBtnAction, final int rightBtnAction, final String fromWhere){
		if(alertDialog!=null){
			alertDialog.dismiss();
		}
		alertDialog = new Dialog(_context);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		alertDialog.setContentView(R.layout.dialog_template_2text_2btn);
		TextView headTextView = (TextView)alertDialog.findViewById(R.id.custom_dialog_head_text);
		TextView contentTextView = (TextView)alertDialog.findViewById(R.id.custom_dialog_content_text);
		headTextView.setVisibility(View.GONE);
		contentTextView.setVisibility(View.GONE);
		
		if(headText!=null && !headText.equals("")){
			headTextView.setVisibility(View.VISIBLE);
			headTextView.setText(headText);
		}

		if(contentText!=null && !contentText.equals("")){
			contentTextView.setVisibility(View.VISIBLE);
			contentTextView.setText(contentText);
		}
		
		RelativeLayout rootLayout = (RelativeLayout)alertDialog.findViewById(R.id.rootLayout);
		// The ok-id button carries the right text and rightBtnAction, and the cancel-id button
		// carries the left text and leftBtnAction.
		Button cancelBtn = (Button)alertDialog.findViewById(R.id.dialog_button_ok);
		Button confirmBtn = (Button)alertDialog.findViewById(R.id.dialog_button_cancel);
		cancelBtn.setText(rightBtnText);
		confirmBtn.setText(leftBtnText);
		
		// A no-op listener makes the root layout clickable, so taps on it are consumed and nothing
		// happens.
		rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	//do nothing
           }
        });
		
		confirmBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				isOpenedDialog = false;

				switch (leftBtnAction) {
				case  Manager_Dialog.ACTION_LOGIN:
					break;
					
				case ACTION_CANCEL:
					break;
					
				}
			}
		});
		
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				isOpenedDialog = false;
				
				switch (rightBtnAction) {
				case    ACTION_LEAVE_APP:
					((MyApplication) MyApplication.getInstance()).exitApp(true);
					break;
					
				case  Manager_Dialog.ACTION_LOGIN:
					break;
					
				} 
			}
		});
						
		alertDialog.show();
		isOpenedDialog = true;
		
	}

	/**
	 * The two flags act independently. With isShowLoginDialog, the exit/join dialog appears, and
	 * both of its buttons only close it. With isEndingApp, the drawer is closed and login
	 * parameters are reset before going to the login screen, even if the dialog was just shown.
	 */
	public static void promptAskLoginDialog(Activity _context, boolean isEndingApp, boolean isShowLoginDialog){
		if(isShowLoginDialog){
			promptCustomizedDialogWithTwoButtons(_context, _context.getResources().getString(R.string.text_controlledproduct_nolog),"",
					_context.getResources().getString(R.string.exit),
					_context.getResources().getString(R.string.text_loyaltyjoinnow_Join),
					Manager_Dialog.ACTION_CANCEL,
					Manager_Dialog.ACTION_LOGIN,
					"");
		}
		
		if(isEndingApp){
			DrawerLayout drawerLayout = (DrawerLayout)(_context).findViewById(R.id.mainActivity_drawerLayout);
			LinearLayout drawContainer = (LinearLayout)(_context).findViewById(R.id.mainActivity_drawerLayout_drawer_container);
			// Both views are null-checked, since the activity's layout may not contain the drawer.
			if(drawerLayout!=null && drawContainer!=null){
				if(drawerLayout.isDrawerOpen(drawContainer)){
					drawerLayout.closeDrawers();
				}
			}
			
			Manager_Page.resetLoginParams();
			Manager_Page.gotoLoginActivity(_context, "Manager_Dialog (promptAskLoginDialog)");
		}
	}
	
	/**
	 * Timeout prompt: OK posts the retry runnable to the given handler, and Exit quits through
	 * MyApplication. Unlike the other prompts, showing it leaves isOpenedDialog unchanged, so
	 * forceLogoutDialog can still replace it.
	 */
	public static void promptNetworkTimeOutDialog(Activity _context, final Handler handleTimerHandler, final Runnable handleTimerRunnable){
		
		if(alertDialog!=null){
			alertDialog.dismiss();
		}
		alertDialog = new Dialog(_context);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		alertDialog.setContentView(R.layout.dialog_template_2text_2btn);
		TextView headTextView = (TextView)alertDialog.findViewById(R.id.custom_dialog_head_text);
		TextView contentTextView = (TextView)alertDialog.findViewById(R.id.custom_dialog_content_text);
		Button btnRight = (Button)alertDialog.findViewById(R.id.dialog_button_ok);
		Button btnLeft = (Button)alertDialog.findViewById(R.id.dialog_button_cancel);
		
		headTextView.setText(_context.getResources().getString(R.string.network_time_out));
		contentTextView.setText(_context.getResources().getString(R.string.network_time_out_try_again));
		btnRight.setText(_context.getResources().getString(R.string.okay));
		btnLeft.setText(_context.getResources().getString(R.string.exit));
		
		btnRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handleTimerHandler.post(handleTimerRunnable);
				alertDialog.dismiss();
				isOpenedDialog = false;
			}
		});
		
		btnLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((MyApplication)(MyApplication.getInstance())).exitApp(true);
				alertDialog.dismiss();
				isOpenedDialog = false;
			}
		});
		alertDialog.setCancelable(false);
		alertDialog.show();
	}

	/** A failed request's message: its title and text, closed with OK (the user tries again). */
	public static void showRETRY_FLOW_DIALOG(FragmentActivity activity, String title, String message) {
		promptAlertDialog(activity, title, message);
	}

	/**
	 * The profile picture's choice: take a photo (request Member.CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE)
	 * or pick one from the gallery (request 1888); the profile page receives the result.
	 */
	public static void changeProfilePicture(final FragmentActivity activity, String title, String message,
			String fromCamera, String fromGallery, String deleteCurrent, int selected,
			final android.support.v4.app.Fragment fragment) {
		new android.app.AlertDialog.Builder(activity).setTitle(title)
				.setItems(new String[] { fromCamera, fromGallery }, new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(android.content.DialogInterface dialog, int which) {
						// Index 0 takes a photo; any other index picks from the gallery. Both
						// requests are started through the fragment, so the result returns to that
						// fragment.
						if (which == 0) {
							fragment.startActivityForResult(new android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE),
									com.oblenor.android.lorrevo.object.Member.CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
						} else {
							fragment.startActivityForResult(new android.content.Intent(android.content.Intent.ACTION_PICK,
									android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1888);
						}
					}
				}).show();
	}

	/** The e-coupon page's sign-in prompt: the ask-to-login dialog (message unused: that dialog has its own text). */
	public static void loginDialog(Activity _context, String message, boolean isEndingApp) {
		// isShowLoginDialog is always true here, so the dialog always appears, and isEndingApp
		// decides whether the login screen also opens.
		promptAskLoginDialog(_context, isEndingApp, true);
	}
}
