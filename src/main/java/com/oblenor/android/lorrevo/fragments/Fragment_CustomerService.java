/*
 * Builds a customer service report form whose subject, text and photo list live in
 * CustomerServiceContentPool, so they survive the view being rebuilt. Camera and gallery results
 * arrive in onActivityResult and are decoded and scaled on a worker HandlerThread, and the grid is
 * refreshed on the UI thread. Submit checks the fields, shows a loading dialog and posts
 * sendReport, which uploads a multipart form on the worker. On success, mHandler shows the
 * returned report id, clears the pool and opens Fragment_CSConfirm.
 */
package com.oblenor.android.lorrevo.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.androidquery.AQuery;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.adapter.GridAdapter_CusomerService;
import com.oblenor.android.lorrevo.confs.Link;
import com.oblenor.android.lorrevo.function.LoadingDialog;
import com.oblenor.android.lorrevo.managers.Manager_ActionBar;
import com.oblenor.android.lorrevo.managers.Manager_Language;
import com.oblenor.android.lorrevo.object.CustomerServiceContentPool;
import com.oblenor.android.lorrevo.object.Member;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class Fragment_CustomerService extends Fragment {

	private static final String TAG = "Fragment_CustomerService";
	/**
	 * Message code mHandler handles after a successful upload.
	 */
	private static final int FINISHED = 998877;
	Button bt_submit;
	EditText et_object, et_describe;
	TextView tv_describe,tv_no_photo;
	ImageView iv_takephoto, iv_getphotofromgallery;
	GridView gv_images;
	FragmentManager fragmentManager;
	GridAdapter_CusomerService asga;
	private AQuery aq;
	AQuery aq2;
	Dialog dadeletephoto;

	/**
	 * The latest decoded photo. It is written on the worker, read by the UI runnable it posts, and
	 * recycled in onDestroy.
	 */
	Bitmap bp = null;
	Uri tempImageUri, outputFileUri;
	private HandlerThread mThread;
	Handler mThreadHandler;
	/**
	 * Decodes at a sample size of 4, so each side is about a quarter, then caps the longer side at
	 * 1024. For example, an 8000×6000 photo decodes to 2000×1500, the ratio is 2000/1024 =
	 * 1.953125, and the result is 1024×768. A 4000×3000 photo decodes to 1000×750 and is left as
	 * is.
	 */
	private Runnable getBitmapFromGallery = new Runnable() {
		  public void run() {
			  try {
				    InputStream is=null;
					    is=getActivity().getContentResolver().openInputStream(tempImageUri);
				    BitmapFactory.Options opts = new BitmapFactory.Options();
				    opts.inSampleSize = 4;  
				    bp=BitmapFactory.decodeStream(is, null, opts);
				    is.close();
				    float destSize= 1024;
		    		float srcSize;
		    		float height= (float) bp.getHeight();
		    		float width= (float) bp.getWidth();
		    		srcSize= Math.max(height, width);
		    		if( srcSize > destSize ){
		    			float ratio= srcSize/destSize;
		    			int newheight= (int)(height/ratio);
		    			int newwidth= (int)(width/ratio);
		    			 bp = Bitmap.createScaledBitmap(bp, newwidth, newheight, false);
		    			 bp = Bitmap.createBitmap(bp, 0, 0, newwidth, newheight, null, false);
		    		}
				    // The scaled photo is kept as a file in a picture slot of the pool, which the
				    // grid shows and the report sends.
				    File photo = intent.action.newPhoto(getActivity(), true);
				    if (photo != null) {
				    	FileOutputStream out = new FileOutputStream(photo);
				    	// Written as JPEG at quality 90.
				    	bp.compress(Bitmap.CompressFormat.JPEG, 90, out);
				    	out.close();
				    }
				    // The grid and preview are views, so they are updated on the UI thread. An
				    // exception in any step ends the task without a message.
				    getActivity().runOnUiThread(new Runnable() { public void run() {
				    	aq2.id(R.id.previewimage).image(bp);
				    aq=aq.id(R.id.iv_no_photo).visibility(View.GONE);
				    aq=aq.id(R.id.gv_photo).visibility(View.VISIBLE);
				    	asga=new GridAdapter_CusomerService(getActivity());
				    	gv_images.setAdapter(asga);
				    	// Hides the take-photo icon once the pool holds four files.
				    	if(CustomerServiceContentPool.FileList.size()==4)
				    		iv_takephoto.setVisibility(View.GONE);
				    }});
			  } catch (Exception e) {
				  
			  }
		  }
	  };
	/**
	 * Uses the same decode and 1024-pixel cap as the gallery path, but this runnable writes no
	 * file.
	 */
	private Runnable getBitmapFromCamera = new Runnable() {
	  public void run() {
		  try {
			    InputStream is=null;
				    is=getActivity().getContentResolver().openInputStream(tempImageUri);
			    BitmapFactory.Options opts = new BitmapFactory.Options();
			    opts.inSampleSize = 4;
			    bp=BitmapFactory.decodeStream(is, null, opts);
			    is.close();
			    float destSize= 1024;
	    		float srcSize;
	    		float height= (float) bp.getHeight();
	    		float width= (float) bp.getWidth();
	    		srcSize= Math.max(height, width);
	    		if( srcSize > destSize ){
	    			float ratio= srcSize/destSize;
	    			int newheight= (int)(height/ratio);
	    			int newwidth= (int)(width/ratio);
	    			 bp = Bitmap.createScaledBitmap(bp, newwidth, newheight, false);
	    			 bp = Bitmap.createBitmap(bp, 0, 0, newwidth, newheight, null, false);
	    		}
		    getActivity().runOnUiThread(new Runnable() { public void run() {
		    	aq2.id(R.id.previewimage).image(bp);
		    aq=aq.id(R.id.iv_no_photo).visibility(View.GONE);
		    aq=aq.id(R.id.gv_photo).visibility(View.VISIBLE);
		    	asga=new GridAdapter_CusomerService(getActivity());
		    	gv_images.setAdapter(asga);
		    	if(CustomerServiceContentPool.FileList.size()==4)
		    		iv_takephoto.setVisibility(View.GONE);
		    }});
		  	} catch (Exception e) {
			  
		  	}
	  	}
	};
	/**
	 * Creates a new worker thread on each call. onDestroyView quits it, so each view has its own.
	 */
	private void init(View v){
		Manager_Language.setLangDisplayWithNoRefresh(getActivity(), Member.getFinalLocale());
		mThread = new HandlerThread("name");
		mThread.start();
		mThreadHandler = new Handler(mThread.getLooper());
		aq = aq2 = new AQuery(v);
		
		et_object=(EditText)v.findViewById(R.id.et_object);
		et_describe=(EditText)v.findViewById(R.id.et_describe);
		// The subject is set three times. First it comes from the pool, then from the template
		// filled with refModelNo, then from the pool again if that is non-empty. Pool subject ""
		// with refModelNo "X1" leaves the template text, while pool subject "Hello" leaves
		// "Hello". The pool subject must not be null here.
		et_object.setText(CustomerServiceContentPool.subject);
		et_describe.setText(CustomerServiceContentPool.content);
		et_object.setText(String.format( getActivity().getResources().getString(R.string.cs_subject_template), CustomerServiceContentPool.refModelNo ));
		
		if( ! CustomerServiceContentPool.subject.equals("") )
			et_object.setText(CustomerServiceContentPool.subject);
		
		// Listeners are added after the initial setText calls, so filling the fields does not fire
		// them.
		et_object.addTextChangedListener(new TextWatcher(){

			@Override
			public void afterTextChanged(Editable s) {
				CustomerServiceContentPool.subject=s.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {}
		});
		// Remaining count = 80 − length, so 30 typed characters give 50. getQuantityString picks
		// the plural form from that count. tv_describe is assigned below, before any typing can
		// happen.
		et_describe.addTextChangedListener(new TextWatcher(){

			@Override
			public void afterTextChanged(Editable s) {
				CustomerServiceContentPool.content=s.toString();
				CustomerServiceContentPool.remaining_words=80-s.toString().length();
				tv_describe.setText(getActivity().getResources().getQuantityString(R.plurals.cs_remaining_words,CustomerServiceContentPool.remaining_words, CustomerServiceContentPool.remaining_words));
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {}
			
		});
		
		tv_describe=(TextView)v.findViewById(R.id.tv_content_remaining_words);
		tv_no_photo=(TextView)v.findViewById(R.id.iv_no_photo);
		tv_describe.setText(getActivity().getResources().getQuantityString(R.plurals.cs_remaining_words,CustomerServiceContentPool.remaining_words, CustomerServiceContentPool.remaining_words));
		iv_takephoto=(ImageView)v.findViewById(R.id.iv_takephoto);
		iv_getphotofromgallery=(ImageView)v.findViewById(R.id.iv_getphotofromgallery);
		gv_images=(GridView)v.findViewById(R.id.gv_photo);
		bt_submit=(Button)v.findViewById(R.id.bt_submit);
		
		// A tapped photo asks to be deleted, also one that arrives while the form is shown.
		gv_images.setOnItemClickListener(new OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The dialog is told the tapped position so it knows which photo to remove.
				fragmentManager = getActivity().getSupportFragmentManager();
				Dialog_DeleteCSPhoto deletephoto=new Dialog_DeleteCSPhoto();
				deletephoto.position=position;
				deletephoto.show(fragmentManager, "deletephoto");
			}
		});
		// Either the grid or the "no photo" text is shown, depending on whether the pool holds any
		// files.
		if( CustomerServiceContentPool.FileList.size() > 0){
			gv_images.setVisibility(View.VISIBLE);
			tv_no_photo.setVisibility(View.GONE);
			asga=new GridAdapter_CusomerService(getActivity());
			gv_images.setAdapter(asga);
		}else{
			gv_images.setVisibility(View.GONE);
			tv_no_photo.setVisibility(View.VISIBLE);
		}
		iv_takephoto.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// a is set to take_photo only for the duration of intentHandler and cleared
				// afterwards.
				intent.action.a=intent.action.take_photo;
				intent.action.intentHandler(getActivity());
				intent.action.a=null;
			}
		});
		
		iv_getphotofromgallery.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {

				intent.action.a=intent.action.from_gallery;
				intent.action.intentHandler(getActivity());
				intent.action.a=null;
				
			}
		});
		bt_submit.setOnClickListener(new OnClickListener(){
			@Override
			
			public void onClick(View arg0) {
				// The fields are copied into the pool before checking. An empty subject or text
				// shows itemsIsMissing. Otherwise sendReport runs 300 ms later on this main-thread
				// Handler, after the loading dialog has started.
				CustomerServiceContentPool.subject=et_object.getText().toString();
				CustomerServiceContentPool.content=et_describe.getText().toString();
				if( CustomerServiceContentPool.subject!= null && CustomerServiceContentPool.content!= null ){
					if(CustomerServiceContentPool.subject.equals("") || CustomerServiceContentPool.content.equals("")){
						Toast.makeText(getActivity(), R.string.itemsIsMissing, Toast.LENGTH_SHORT).show();
					}else{
						LoadingDialog.startDA(getActivity());
						new Handler().postDelayed(sendReport, 300);
					}
				}else
					Toast.makeText(getActivity(), R.string.itemsIsMissing, Toast.LENGTH_SHORT).show();
			}
		});
		
		LoadingDialog.endDA();
	}

	/**
	 * Divides each side by its requested size, rounds, and takes the smaller result. A 3000 wide
	 * by 4000 high image with a request of 1000×1000 gives round(4) = 4 and round(3) = 3, so the
	 * sample size is 3. If neither side exceeds its request, the result is 1.
	 */
	public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
    
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

		    final int halfHeight = Math.round((float)height / (float)reqHeight);
		    final int halfWidth = Math.round((float)width / (float)reqWidth);
		    inSampleSize = halfHeight < halfWidth ? halfHeight : halfWidth;
		}

	    return inSampleSize;
	}

	/**
	 * Posted from the main thread and moves the network call to the worker thread. Any failure,
	 * including a reply without ReportId, closes the loading dialog and tells the user.
	 */
	Runnable sendReport= new Runnable(){
		@Override
		public void run() {
			// the upload runs on the worker thread
			mThreadHandler.post(new Runnable(){
				@Override
				public void run() {
					MultipartUtility m = null;
					String charset = "UTF-8";
					try {
						m = new MultipartUtility( Link.CustomerServiceURL, charset);
						// The form carries two fields named Content: this fixed value first, then
						// the user's text.
						m.addFormField("Content", "SUBMIT_CS_EMAIL" );
						m.addFormField("Version", Member.version);
						m.addFormField("Model", Member.model);
						m.addFormField("OS", Member.OS);
						m.addFormField("Locale", Member.locale);
						m.addFormField("member_id", Member.id);
						m.addFormField("encrpt_password", Member.encrpt_password);
						m.addFormField("Subject", CustomerServiceContentPool.subject);
						m.addFormField("Content", CustomerServiceContentPool.content);
						m.addFormField("Email", Member.email);
						m.addFormField("CustomerVersion", Member.version);
						m.addFormField("CustomerOS", Member.OS);
						m.addFormField("CustomerIPAddress", CustomerServiceContentPool.customerServiceIPAddress);
						
						// ReferenceModelNo is sent only when it is non-empty.
						if (CustomerServiceContentPool.refModelNo!= null && !CustomerServiceContentPool.refModelNo.equals(""))
							m.addFormField("ReferenceModelNo", CustomerServiceContentPool.refModelNo);
						
						if (CustomerServiceContentPool.FileList!= null && CustomerServiceContentPool.FileList.size()> 0) {
							m.addFormField("ImageType", "Mobile SDK");
							// With fewer than four files, the last one gets 4 and the others get
							// 1; with four files, all get 1. For example, 2 files give index 0 → 1
							// and index 1 → 4.
							for (int i= 0; i< CustomerServiceContentPool.FileList.size(); i++){
								if( i== CustomerServiceContentPool.FileList.size()-1 && CustomerServiceContentPool.FileList.size()< 4)
									m.addFilePart("strImageType[]",CustomerServiceContentPool.FileList, i, getActivity(), 4);
								else
									m.addFilePart("strImageType[]",CustomerServiceContentPool.FileList, i, getActivity(), 1);
							}
						}
						
						// finish returns the reply body. A reply without ReportId throws
						// JSONException, which takes the catch path.
						String json = m.finish();
						m.close();
						JSONObject jsonObj = new JSONObject(json);
						String ReportId= jsonObj.getString("ReportId");
						// Double quotes are stripped from the id before it goes into the toast.
						ReportId= ReportId.replace("\"", "");
						Message msg = mHandler.obtainMessage(FINISHED);
					    Bundle b = new Bundle();
					    b.putString("FINISHED_MSG", ReportId);
					    msg.setData(b);
					    mHandler.sendMessageDelayed(msg, 500);
					} catch (Exception e) {
						// The dialog and toast must run on the main thread. The toast is skipped
						// if the fragment is no longer attached.
						mHandler.post(new Runnable(){ public void run() {
							LoadingDialog.endDA();
							if (getActivity() != null)
								Toast.makeText(getActivity(), R.string.fail_alert, Toast.LENGTH_SHORT).show();
						}});
						
						
					}
				}
			});
		}
	};


	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		  @Override
		  public void handleMessage(final Message msg) {
			  super.handleMessage(msg);
		      switch (msg.what) {
		      
		      case FINISHED:
		    	  // A detached fragment only closes the dialog, because the rest needs the
		    	  // activity.
		    	  if (getActivity() == null) { LoadingDialog.endDA(); break; }
		    	  Bundle b = msg.getData();
		    	  Toast.makeText(getActivity(), String.format(getActivity().getResources().getString(R.string.cs_toastmsg_confirm_submit), b.getString("FINISHED_MSG")), Toast.LENGTH_SHORT).show();
		    	  LoadingDialog.endDA();
		    	  // The pool is cleared only after the report id has been shown, so the next form
		    	  // starts empty.
		    	  CustomerServiceContentPool.clearAll();
		    	  Fragment_CSConfirm.isCSConfirmOpen=true;
		    	  FragmentTransaction mainFragmentTransaction_C = getActivity().getSupportFragmentManager().beginTransaction();
			        mainFragmentTransaction_C.replace(R.id.content_frame, new Fragment_CSConfirm());
			        mainFragmentTransaction_C.addToBackStack(null);
			        // commitAllowingStateLoss lets the switch happen even if the activity has
			        // already saved its state during the 500 ms delay.
			        mainFragmentTransaction_C.commitAllowingStateLoss();
			        break;
			        
		      }
		  }
		};

	    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
	            super.onActivityResult(requestCode, resultCode, data);
	            String StrRequestCode = new StringBuilder().append(requestCode).toString();
	            String StrResultCode = new StringBuilder().append(resultCode).toString();
				// Cancelled results are ignored. Request 100 is the camera and 1888 the gallery;
				// the gallery path also requires RESULT_OK.
				if  (resultCode==Activity.RESULT_CANCELED)  { 

				} else  { 
		            if(requestCode == 100){//take photo
		            	// The decode reads from intent.action.output, taken after newPhoto is
		            	// called.
		            	intent.action.newPhoto(getActivity(), true);
		            	tempImageUri = intent.action.output;
						mThreadHandler.post(getBitmapFromCamera);
		        	
			        } else if (requestCode == 1888) {//select from photo gallery
			        	if (resultCode == Activity.RESULT_OK) {
			        	    try {
			        	    	if(data!=null){
			        	    		 tempImageUri = data.getData();
			        	    		 mThreadHandler.post(getBitmapFromGallery);
			        	    	}
			        	    	else 
			        	    		aq.id(R.id.previewimage).image(Link.TipImageURL+"CUSTOMER_IMG/"+Member.url);

			        	    } catch (NullPointerException e) { 
			        	    }
		        	    }
		            } 
		   }
	    }

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View v = inflater.inflate(R.layout.page_customer_service, container,false);
			Manager_ActionBar.refreshActionbarTitleWithPrevOrder(getActivity());
			init(v);
			return v;
		}
		@Override
		public void onDestroy(){
			// The photo is recycled only if it exists and is still live.
			if( bp !=null && !bp.isRecycled() ){
				bp.recycle();
				System.gc();
			}
			super.onDestroy();
		}

		@Override
		public void onDestroyView(){
			// Quitting drops queued decodes and uploads that have not started. One already running
			// goes on to the end.
			mThread.quit();
			super.onDestroyView();
		}
	}
