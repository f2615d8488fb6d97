/*
 * Shows a product's comments below a copy of the product header, either as a paged list or as one
 * comment on its own. onCreateView reads an optional "cid" argument. When it is empty, the
 * fragment lists Fragment_ProductDetailPage.commentList and loads more pages of ten as the user
 * scrolls to the footer; otherwise it renders the comment with that id through
 * displayUserCommentView. Paging runs appendCommentSuccess on an AsyncTask background thread,
 * which leaves the page in the static appendedCommentList; onPostExecute then appends it to the
 * shared list and refreshes the adapter. Header, stars and title come from static state in
 * Fragment_ProductDetailPage, and Manager_Page flags record which mode is open so the action bar
 * title matches.
 */
package com.oblenor.android.lorrevo.fragments;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.androidquery.AQuery;
import com.androidquery.callback.ImageOptions;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.adapter.Adapter_CommentCells;
import com.oblenor.android.lorrevo.confs.Link;
import com.oblenor.android.lorrevo.confs.URLs;
import com.oblenor.android.lorrevo.function.GetJSON;
import com.oblenor.android.lorrevo.managers.Manager_ActionBar;
import com.oblenor.android.lorrevo.managers.Manager_Dialog;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.object.Comment_D;
import com.oblenor.android.lorrevo.object.Member;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Fragment_CommentDetail extends Fragment{

	/**
	 * Static, so the most recently created view is shared by every instance; the item click
	 * handler and displayUserCommentView read it after onCreateView returns.
	 */
	private static View vContent;
	/**
	 * Public and static, so the list and the single-comment panel can be reached without an
	 * instance; onCreateView shows exactly one of the two.
	 */
	public static ListView v_comment_list;
	public static RelativeLayout rl_comment_detail;
	/**
	 * Id of the single comment to show, or empty for list mode; reset on every onCreateView so an
	 * earlier value cannot carry over.
	 */
	private static String cid = "";
	
	// infinite pagination
	static ArrayList<Comment_D> appendedCommentList;
	/**
	 * Index of the last row at which a fetch was last triggered, so repeated scroll callbacks with
	 * the same item count start only one load.
	 */
	int prevLastItemIndex = 0;
	/**
	 * Guards against a second background load starting while one is in flight, which would
	 * overwrite appendedCommentList before it is appended.
	 */
	static boolean isLoadingComment = false;

	Adapter_CommentCells adapter_comment_cell;
	AQuery query;
	
	/**
	 * Fetches one comment page into appendedCommentList for the caller to append. Returns true
	 * only on a "success" result, including an empty page. appendedCommentList is reset first, so
	 * after a failure, an exception or an empty page it has size 0, which the scroll handler reads
	 * as the last page.
	 */
	final boolean appendCommentSuccess(String pCode, int commentPageIndex) {

		// Reset before the request, so a caller reading the list after a failure sees an empty
		// page rather than the previous one.
		appendedCommentList = new ArrayList<Comment_D>();
		boolean success = false;

		try {

			// Network call; this method is only started from doInBackground, so it runs off the UI
			// thread.
			JSONObject jsonGot = GetJSON.doGet(URLs.getProductCommentURL(
					pCode, commentPageIndex));

			// org.json's get throws on a missing key, so a response without "result" ends in the
			// catch below and the method returns false.
			if (jsonGot.get("result") != null) {

				if (jsonGot.get("result").equals("success")) {

					
					//	get comments
					JSONArray comments = (JSONArray) jsonGot.get("commentList");

					// A null or empty array leaves the empty list from above and still counts as
					// success, which the caller treats as a short final page.
					if (comments != null && comments.length() > 0) {

						// parse the comment list with Gson
						appendedCommentList = new com.google.gson.Gson().fromJson(
								comments.toString(),
								new com.google.gson.reflect.TypeToken<List<Comment_D>>() {
								}.getType());
					}

			
					success = true;

				} else if (jsonGot.get("result").equals("login false")) {

					// A "login false" result shows the forced-logout dialog with the server's
					// reason and returns false.
					Manager_Dialog.forceLogoutDialog(
							getActivity(), jsonGot.getString("reason"));

				} else {

					final String error = "jsonGot = " + jsonGot.toString();

				}

			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Stays true only if the "success" branch was reached without an exception.
		return success;
	}

	

	
	
	/**
	 * Fills the single-comment panel inside v (vContent in both callers) from one Comment_D:
	 * pictures, formatted date, subject, author, text and 1 to 5 rating stars.
	 */
	final void displayUserCommentView(View v , Comment_D comment_detail){
		

		AQuery userComment = new AQuery(v);
		
		// AQuery's image(url, memCache, fileCache, targetWidth, fallback) loads the shared default
		// picture here and the commenter's own picture on the next call.
		userComment.id(R.id.tv_comment_prof_pic).image(
				Link.getProfilePicPrefix() + "default.png", false, true, 0, -1);
		
		userComment.id(R.id.tv_comment_prof_pic_in_cell)
				.image(Link.getProfilePicPrefix() + comment_detail.getUserImg(), true, false, 0, -1);

		Calendar mCalendar = Calendar.getInstance();
		// getCreateDate is read as epoch milliseconds.
		mCalendar.setTimeInMillis(comment_detail.getCreateDate());
		Date mDate = mCalendar.getTime();

		// Formats in the device configuration's locale, so for example an English locale gives
		// text such as "Mar 04, 2015".
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("MMM dd, yyyy",
				getActivity().getResources().getConfiguration().locale);
		String date = mSimpleDateFormat.format(mDate);
		
		userComment.id(R.id.tv_comment_date).text(date);
		userComment.id(R.id.tv_comment_subject).text(comment_detail.getSubject());
		userComment.id(R.id.tv_comment_name).text("- " + comment_detail.getName());
		userComment.id(R.id.tv_comment_text).text(comment_detail.getComment());
		

			// A rating of n shows the first n star views and hides the rest, so 3 shows stars 1 to
			// 3; any value outside 1 to 5 hides all five.
			switch (comment_detail.getRating()) {
			case 1:
				userComment.id(R.id.tv_comment_star_1_in_cell).visibility(View.VISIBLE);
				userComment.id(R.id.tv_comment_star_2_in_cell).visibility(View.GONE);
				userComment.id(R.id.tv_comment_star_3_in_cell).visibility(View.GONE);
				userComment.id(R.id.tv_comment_star_4_in_cell).visibility(View.GONE);
				userComment.id(R.id.tv_comment_star_5_in_cell).visibility(View.GONE);
				break;
			case 2:
				userComment.id(R.id.tv_comment_star_1_in_cell).visibility(View.VISIBLE);
				userComment.id(R.id.tv_comment_star_2_in_cell).visibility(View.VISIBLE);
				userComment.id(R.id.tv_comment_star_3_in_cell).visibility(View.GONE);
				userComment.id(R.id.tv_comment_star_4_in_cell).visibility(View.GONE);
				userComment.id(R.id.tv_comment_star_5_in_cell).visibility(View.GONE);
				break;
			case 3:
				userComment.id(R.id.tv_comment_star_1_in_cell).visibility(View.VISIBLE);
				userComment.id(R.id.tv_comment_star_2_in_cell).visibility(View.VISIBLE);
				userComment.id(R.id.tv_comment_star_3_in_cell).visibility(View.VISIBLE);
				userComment.id(R.id.tv_comment_star_4_in_cell).visibility(View.GONE);
				userComment.id(R.id.tv_comment_star_5_in_cell).visibility(View.GONE);
				break;
			case 4:
				userComment.id(R.id.tv_comment_star_1_in_cell).visibility(View.VISIBLE);
				userComment.id(R.id.tv_comment_star_2_in_cell).visibility(View.VISIBLE);
				userComment.id(R.id.tv_comment_star_3_in_cell).visibility(View.VISIBLE);
				userComment.id(R.id.tv_comment_star_4_in_cell).visibility(View.VISIBLE);
				userComment.id(R.id.tv_comment_star_5_in_cell).visibility(View.GONE);
				break;
			case 5:
				userComment.id(R.id.tv_comment_star_1_in_cell).visibility(View.VISIBLE);
				userComment.id(R.id.tv_comment_star_2_in_cell).visibility(View.VISIBLE);
				userComment.id(R.id.tv_comment_star_3_in_cell).visibility(View.VISIBLE);
				userComment.id(R.id.tv_comment_star_4_in_cell).visibility(View.VISIBLE);
				userComment.id(R.id.tv_comment_star_5_in_cell).visibility(View.VISIBLE);
				break;

			default:
				userComment.id(R.id.tv_comment_star_1_in_cell).visibility(View.GONE);
				userComment.id(R.id.tv_comment_star_2_in_cell).visibility(View.GONE);
				userComment.id(R.id.tv_comment_star_3_in_cell).visibility(View.GONE);
				userComment.id(R.id.tv_comment_star_4_in_cell).visibility(View.GONE);
				userComment.id(R.id.tv_comment_star_5_in_cell).visibility(View.GONE);
				break;
			}
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		Bundle b = new Bundle();
        b = getArguments();
        // Each creation starts from an empty id and switches to single-comment mode only when a
        // non-null "cid" argument is present.
        cid = "";
        
        if(b!=null&&b.containsKey("cid")){
        	cid = b.getString("cid")==null?"":b.getString("cid");        	
        }
        
		// The list and single-comment layout; this is the view returned at the end.
		vContent = inflater.inflate(R.layout.frag_comment, container, false);
		
		// The product detail layout, inflated without a parent and reused here only as a header;
		// it is added into fl_comment_root_content further down.
		View v = inflater.inflate(R.layout.frag_product_detail, null);
		
		FrameLayout fl_comment_root_content = (FrameLayout)vContent.findViewById(R.id.fl_comment_root_content);
		v_comment_list = (ListView)vContent.findViewById(R.id.v_comment_list);
		rl_comment_detail = (RelativeLayout)vContent.findViewById(R.id.rl_comment_detail);
		
		final View footer_view = inflater.inflate(R.layout.footer_detail_list_loading, null);

		fl_comment_root_content.setVisibility(View.VISIBLE);
		
		
		
		
		// Of that layout, only the detail content and top buttons stay visible; the pager and
		// bottom bar are hidden.
		v.findViewById(R.id.root_content_detail).setVisibility(View.VISIBLE);
		v.findViewById(R.id.f_viewPagerTransformer).setVisibility(View.GONE);
		v.findViewById(R.id.f_bottom_bar).setVisibility(View.GONE);
		
		
		
		FrameLayout fl_top_buttons = (FrameLayout)v.findViewById(R.id.fl_top_buttons);
		fl_top_buttons.setVisibility(View.VISIBLE);
		
		
		// Ten or more comments means at least one full page of ten, so another page may exist and
		// the footer shows its loading text; fewer hides the footer.
		if(Fragment_ProductDetailPage.commentList.size()>=10){
			footer_view.setVisibility(View.VISIBLE);
			((TextView)footer_view.findViewById(R.id.tv_footer_loading)).setVisibility(View.VISIBLE);
			((TextView)footer_view.findViewById(R.id.tv_footer_nomore)).setVisibility(View.GONE);					
		}else{
			footer_view.setVisibility(View.GONE);
		}	
		
		// Added before setAdapter below, which older ListView versions require for header and
		// footer views.
		v_comment_list.addFooterView(footer_view);
		
			// This first AQuery targets the product header layout; it is rebound to vContent
			// further down for the title and average stars.
			query = new AQuery(v);
			ImageOptions mOptions = new ImageOptions();
			mOptions.animation = 0;
			mOptions.fileCache = false;
			mOptions.memCache = true;
			// The product image is requested at a target width of 120 and cached in memory only;
			// ic_launcher is the fallback if loading fails.
			mOptions.targetWidth = 120;
			mOptions.fallback = R.drawable.ic_launcher;
			Drawable drawable = getActivity().getResources().getDrawable(R.drawable.ic_launcher);

			// The launcher drawable is set first as a placeholder, so the header shows an image
			// even when the product has no URL.
			query.id(R.id.f_product_image).image(drawable).visibility(View.VISIBLE);

			// Only the first URL of the product's detail list is loaded, prefixed with
			// Link.URLResources; a failure is printed and the placeholder stays.
			if (Fragment_ProductDetailPage.product.getDetail().getUrl() != null
					&& Fragment_ProductDetailPage.product.getDetail()
							.getUrl().size() > 0) {
				try {
						query.id(R.id.f_product_image).image(
								Link.URLResources
										+ Fragment_ProductDetailPage.product
												.getDetail().getUrl().get(0), mOptions);
					
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				
			}


			query.id(R.id.f_brand).text(Fragment_ProductDetailPage.product.getDetail()
							.getBrandName()).visibility(View.VISIBLE);
			
			query.id(R.id.f_name).text(Fragment_ProductDetailPage.product.getDetail().getName())
					.visibility(View.VISIBLE);

			query.id(R.id.fs_name).text(Fragment_ProductDetailPage.product.getDetail().getName()).visibility(View.GONE);
			
			
			
			v.findViewById(R.id.fl_top_buttons).setEnabled(true);
			
			query.id(R.id.f_top_btn_cart).image(R.drawable.ic_action_cart);
			// Binds the cart button to this product's code, maximum order and stock.
			Member.setAddCartView(getActivity(),
					(ImageView)v.findViewById(R.id.f_top_btn_cart),
					Fragment_ProductDetailPage.pCode,
					Fragment_ProductDetailPage.product.getDetail().getMaxOrder(),
					Fragment_ProductDetailPage.product.getDetail().getStock(),
					true);
			
			
			// Returning true consumes every touch on the container so it does not reach views
			// beneath it; the top buttons get the same treatment below.
			fl_comment_root_content.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					return true;
				}
			});
			
			fl_top_buttons.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					return true;
				}
			});
			
			
			query = new AQuery(vContent);

			// Chinese locales join the label and the average with no space; other locales put a
			// space between them.
			if (Member.getFinalLocale().contains("zh")) {
				query.id(R.id.tv_comment_title).text(
						"("
								+ getActivity().getResources().getString(
										R.string.google_play_comments_from)
								+ Fragment_ProductDetailPage.ratingAvg + ")");
			} else {
				query.id(R.id.tv_comment_title).text(
						"("
								+ getActivity().getResources().getString(
										R.string.google_play_comments_from)
								+ " " + Fragment_ProductDetailPage.ratingAvg
								+ ")");

			}
			
			
			
			
			double average = Fragment_ProductDetailPage.ratingAvg;
			// Floor gives the count of full stars; an average of 3.7 floors to 3, so stars 1 to 3
			// are full and 4 and 5 empty. Values below 1 or of 6 and above reach default.
			switch ((int) Math.floor(average)) {				
				case 1:
					query.id(R.id.tv_star_1_detail).image(
							R.drawable.ic_action_important);

					query.id(R.id.tv_star_2_detail).image(R.drawable.ic_action_not_important);
					query.id(R.id.tv_star_3_detail).image(R.drawable.ic_action_not_important);
					query.id(R.id.tv_star_4_detail).image(R.drawable.ic_action_not_important);
					query.id(R.id.tv_star_5_detail).image(R.drawable.ic_action_not_important);
					break;
				case 2:
					query.id(R.id.tv_star_1_detail).image(
							R.drawable.ic_action_important);
					query.id(R.id.tv_star_2_detail).image(
							R.drawable.ic_action_important);

					query.id(R.id.tv_star_3_detail).image(R.drawable.ic_action_not_important);
					query.id(R.id.tv_star_4_detail).image(R.drawable.ic_action_not_important);
					query.id(R.id.tv_star_5_detail).image(R.drawable.ic_action_not_important);
					break;
				case 3:
					query.id(R.id.tv_star_1_detail).image(
							R.drawable.ic_action_important);
					query.id(R.id.tv_star_2_detail).image(
							R.drawable.ic_action_important);
					query.id(R.id.tv_star_3_detail).image(
							R.drawable.ic_action_important);

					query.id(R.id.tv_star_4_detail).image(R.drawable.ic_action_not_important);
					query.id(R.id.tv_star_5_detail).image(R.drawable.ic_action_not_important);
					break;
				case 4:
					query.id(R.id.tv_star_1_detail).image(
							R.drawable.ic_action_important);
					query.id(R.id.tv_star_2_detail).image(
							R.drawable.ic_action_important);
					query.id(R.id.tv_star_3_detail).image(
							R.drawable.ic_action_important);
					query.id(R.id.tv_star_4_detail).image(
							R.drawable.ic_action_important);
					query.id(R.id.tv_star_5_detail).image(R.drawable.ic_action_not_important);
					break;
				case 5:
					query.id(R.id.tv_star_1_detail).image(
							R.drawable.ic_action_important);
					query.id(R.id.tv_star_2_detail).image(
							R.drawable.ic_action_important);
					query.id(R.id.tv_star_3_detail).image(
							R.drawable.ic_action_important);
					query.id(R.id.tv_star_4_detail).image(
							R.drawable.ic_action_important);
					query.id(R.id.tv_star_5_detail).image(
							R.drawable.ic_action_important);
					break;
				default:
					query.id(R.id.tv_star_1_detail).image(R.drawable.ic_action_not_important);
					query.id(R.id.tv_star_2_detail).image(R.drawable.ic_action_not_important);
					query.id(R.id.tv_star_3_detail).image(R.drawable.ic_action_not_important);
					query.id(R.id.tv_star_4_detail).image(R.drawable.ic_action_not_important);
					query.id(R.id.tv_star_5_detail).image(R.drawable.ic_action_not_important);
				break;
			}
			
			// half star for averages with a .5 part
			switch ((int)(average/0.5)) {
			case 1:
				query.id(R.id.tv_star_1_detail).image(
						R.drawable.ic_action_half_important);
				break;
			case 3:
				query.id(R.id.tv_star_2_detail).image(
						R.drawable.ic_action_half_important);
				break;
			case 5:
				query.id(R.id.tv_star_3_detail).image(
						R.drawable.ic_action_half_important);
				break;
			case 7:
				query.id(R.id.tv_star_4_detail).image(
						R.drawable.ic_action_half_important);
				break;
			case 9:
				query.id(R.id.tv_star_5_detail).image(
						R.drawable.ic_action_half_important);
				break;
				
			default:
				break;
			}
			
			
			// Places the product header inside the comment screen's root container.
			fl_comment_root_content.addView(v);
			

			// An empty cid selects list mode; anything else selects the single-comment panel.
			if(cid.equals("")){
				// MORE COMMENTS VIEW
				Manager_Page.isEnteredMoreCommentsView = true;
				Manager_Page.isEnteredUserCommentView = false;
				v_comment_list.setVisibility(View.VISIBLE);
				rl_comment_detail.setVisibility(View.GONE);				
			
				// The adapter wraps Fragment_ProductDetailPage.commentList itself, so the addAll
				// in onPostExecute followed by notifyDataSetChanged shows the new rows.
				adapter_comment_cell = new Adapter_CommentCells(getActivity(), Fragment_ProductDetailPage.commentList, false);
				v_comment_list.setAdapter(adapter_comment_cell);
				
				v_comment_list.setOnItemClickListener(new OnItemClickListener() {

					// The footer row sits at the position equal to the list size, so the size
					// check below ignores taps on it.
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
						// a comment opens on its own (back returns to the list: ProductListActivity.onKeyDown)
						if (position < Fragment_ProductDetailPage.commentList.size()) {
							Manager_Page.isEnteredUserCommentView = true;
							v_comment_list.setVisibility(View.GONE);
							rl_comment_detail.setVisibility(View.VISIBLE);
							displayUserCommentView(vContent, Fragment_ProductDetailPage.commentList.get(position));
						}
					}
					
				});
				// pagination
				prevLastItemIndex = 0;
				// Pagination state is reset each time list mode is built.
				isLoadingComment = false;
				
				
				v_comment_list.setOnScrollListener(new OnScrollListener(){

					@Override
					public void onScrollStateChanged(AbsListView view, int scrollState) {
						
					}

					@Override
					public void onScroll(AbsListView view,
							int firstVisibleItem, int visibleItemCount,
							int totalItemCount) {						

					
							
						// totalItemCount includes the footer, so equality means the footer row is
						// on screen.
						int lastItem = firstVisibleItem + visibleItemCount;
						if (lastItem == totalItemCount) {
							int currentLastItemIndex = totalItemCount - 1;
							// Without this check every scroll callback at the bottom would start a
							// request; a fetch is triggered once per distinct item count.
							if (prevLastItemIndex != currentLastItemIndex) {
								prevLastItemIndex = currentLastItemIndex;
								// fetch more rows

								Log.e("SCROLL", "---> GET MORE");

								// Derives the loaded page count from the list size; 20 comments
								// give 2, so page 3 is requested. Integer division means 25
								// comments also give 2.
								final int currentCommentPageIndex = Fragment_ProductDetailPage.commentList.size()/10;
								
								// Fewer than ten comments give 0, so nothing is fetched: the first
								// page was already short.
								if(currentCommentPageIndex!=0){
									
									// A previous page shorter than ten marks the end, so nothing
									// more is requested; appendedCommentList is null until the
									// first fetch, which lets the first fetch through.
									if(appendedCommentList!=null&&appendedCommentList.size()<10){

									}else{
									
										// Past maxCommentPageIndex the footer switches to its "no
										// more" text; for example 30 comments give index 3, which
										// exceeds a maximum of 2.
										if(currentCommentPageIndex>Fragment_ProductDetailPage.maxCommentPageIndex){
											// load no more comment...
											
											((TextView)footer_view.findViewById(R.id.tv_footer_loading)).setVisibility(View.GONE);
											((TextView)footer_view.findViewById(R.id.tv_footer_nomore)).setVisibility(View.VISIBLE);
											
										}else{

											if(!isLoadingComment){
												// Set on the UI thread before the task starts and
												// cleared in onPostExecute, so at most one fetch
												// runs at a time.
												isLoadingComment=true;
												
												AQuery query = new AQuery(footer_view);
												query.id(R.id.tv_footer_loading).visibility(View.VISIBLE);
												query.id(R.id.tv_footer_nomore).visibility(View.GONE);
												
												// The progress bars stay visible until onPostExecute
												// hides them, on success or failure.
												query.id(R.id.progressBar_am1).visibility(View.VISIBLE);
												query.id(R.id.progressBar_am12).visibility(View.VISIBLE);
												query.id(R.id.progressBar_am3).visibility(View.VISIBLE);
												
												
												new AsyncTask<String, Integer, Integer>(){

													// Written in doInBackground and read in
													// onPostExecute; AsyncTask makes the background
													// result visible to onPostExecute.
													boolean isSuccess = false;
													
													@Override
													protected Integer doInBackground(
															String... params) {
														
											            // Runs on the background thread, so view changes for
											            // this load stay in onPostExecute.
											            // onPostExecute appends the new rows to the shared
											            // comment list on the UI thread.
											            isSuccess = Fragment_CommentDetail.this.appendCommentSuccess(Fragment_ProductDetailPage.pCode, currentCommentPageIndex+1);
														return null;
													}
													
													@Override
													protected void onPostExecute(Integer v_1)
													{
													     if(isSuccess){
													    	 
													    	 Log.e("SCROLL", "--- OK ");							    	
													    	 
													    	 // Appends the page left in the static
													    	 // appendedCommentList by appendCommentSuccess;
													    	 // isLoadingComment keeps another fetch from
													    	 // replacing it before this runs.
													    	 Fragment_ProductDetailPage.commentList.addAll(appendedCommentList);
													    	 adapter_comment_cell.notifyDataSetChanged();
													    	 // A short page ends pagination.
													    	 if(appendedCommentList!=null&&appendedCommentList.size()<10){
														    	 ((TextView)footer_view.findViewById(R.id.tv_footer_loading)).setVisibility(View.GONE);
																 ((TextView)footer_view.findViewById(R.id.tv_footer_nomore)).setVisibility(View.VISIBLE);
														     }else{
														    	 
														    	 // the list was extended and the adapter notified above
														    	 
														    	 Log.e("SCROLL", "--- setData ");
														     }
													    
													     }else{
													    	 Log.e("SCROLL", "--- LOAD FAILED! ");
													     }
													     // Cleared whatever the outcome, so a later scroll to
													     // a new item count can start another load.
													     isLoadingComment=false;
													     
													     AQuery query = new AQuery(footer_view);
													     // On failure the footer shows its "no more" text;
													     // prevLastItemIndex keeps its value, so another
													     // fetch starts only once the item count changes.
													     if(!isSuccess){
														 query.id(R.id.tv_footer_loading).visibility(View.GONE);
														 query.id(R.id.tv_footer_nomore).visibility(View.VISIBLE);
													     }
													
														 query.id(R.id.progressBar_am1).visibility(View.GONE);
														 query.id(R.id.progressBar_am12).visibility(View.GONE);
														 query.id(R.id.progressBar_am3).visibility(View.GONE);
													  		   
													  }
													
													

												}.execute("");									
													
											
											}
											}

									}
								}							
							}
						}
						
						
					}
					
				});
			
				
			}else{
				// USER COMMENT VIEW
				Manager_Page.isEnteredUserCommentView = true;
				// Single-comment mode: the list is hidden and the panel is filled from the
				// matching comment.
				Manager_Page.isEnteredMoreCommentsView = false;
				v_comment_list.setVisibility(View.GONE);			
				rl_comment_detail.setVisibility(View.VISIBLE);			
				
				// Every comment whose cid matches is rendered into the same panel, so the last
				// match wins; with no match the panel keeps its layout defaults.
				for(Comment_D comment_detail:Fragment_ProductDetailPage.commentList){
					if(comment_detail.getCid()!=null&&comment_detail.getCid().equals(cid)){
						displayUserCommentView(vContent, comment_detail);
					}
				}
				
			
			}
			
			
			// The title follows the Manager_Page flags set above, plus the writing-a-comment flag
			// that this class only reads; the user-comment title takes priority over the
			// more-comments title.
			if(Manager_Page.isEnteredWritingACommentView||Manager_Page.isEnteredUserCommentView){
				Manager_ActionBar.forcedSetSubtitle(getActivity(), "");
				Manager_ActionBar.forcedSetTitleWithColor(getActivity(),
						R.color.black,
						getActivity().getResources().getString(R.string.title_user_comment));
			}else if(Manager_Page.isEnteredMoreCommentsView){
				Manager_ActionBar.forcedSetSubtitle(getActivity(), "");
				Manager_ActionBar.forcedSetTitleWithColor(getActivity(),
						R.color.black, getActivity().getResources().getString(R.string.title_more_comments));
				
			}
		
			
		return vContent;
	}
}
