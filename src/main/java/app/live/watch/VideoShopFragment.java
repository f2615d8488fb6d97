/*
 * Bottom-sheet fragment for the live watch screen that shows either a product list or a comment
 * thread in one RecyclerView. Callers or onClick call showSheet with "goods", another non-empty
 * value or "" to open goods, open comments or close. Opening starts an AsyncTask that posts a form
 * to the server, parses the JSON into AppConfig lists, then calls showGoods or showComments on the
 * UI thread to bind the adapter and title. initViews, run from onCreateView, must come before
 * showSheet because it sets activity, separator, textSheet, recyclerView and AppConfig.halfHeight.
 * Cart changes take two steps: addToCart records selectedItem, and updateCartQuantity later posts
 * the new quantity for it.
 */
package app.live.watch;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppConfig;
import app.common.AppUtils;
import app.common.RecyclerItemClickListener;
import app.store.adapter.CommentAdapter;
import app.store.adapter.CommentItem;
import app.store.adapter.GoodsAdapter;
import app.store.adapter.GoodsItem;

import app.tracking.ClickTracker;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.velmedor.sdk.LayoutIds;
import tw.com.velmedor.sdk.StringIds;
import tw.com.velmedor.sdk.ViewIds;
import tw.com.velmedor.sdk.tool.VerticalViewPager;

/**
 * Acts as its own click handler; initViews registers it on the close button, and onClick also
 * handles the comment and product ids.
 */
public class VideoShopFragment extends Fragment implements View.OnClickListener {
    /**
     * Set by the constructor, so it holds the most recently constructed instance; each new
     * construction replaces it.
     */
    public static VideoShopFragment instance;

    public Activity activity;
    public String tag = VideoShopFragment.class.getSimpleName();
    public View rootView = null;
    public View separator;
    public TextView textSheet;
    public EditText editText;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter goodsAdapter;
    public RecyclerView.Adapter commentAdapter;
    private RecyclerView.OnItemTouchListener goodsTouchListener;
    /**
     * Chooses how showSheet animates, by separator margins or by a slide transition, and whether
     * initViews looks up the separator at all.
     */
    public boolean useSeparator = true;
    /**
     * Assigned from showSheet's argument; updateCartQuantity only resets the goods selection UI
     * while this is true.
     */
    public boolean sheetOpen = false;
    /**
     * False from the construction of a comment load or post task until
     * CommentsLoadTask.onPostExecute sets it true.
     */
    public boolean loaded;
    public LiveWatchFragment listener = null;
    /**
     * Set by addToCart and cleared by updateCartQuantity, so a quantity update with no prior
     * addToCart sends no request.
     */
    public GoodsItem selectedItem = null;

    public VideoShopFragment() {
        instance = this;
    }

    public static VideoShopFragment getInstance() {
        return instance;
    }

    /**
     * Read the field at call time, so the animation and CommentPostTask see whatever initViews or
     * showSheet last assigned.
     */
    public static View getSeparator(VideoShopFragment f) {
        return f.separator;
    }

    public static EditText getCommentInput(VideoShopFragment f) {
        return f.editText;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logError(tag, "onCreateView");
        // rootView is inflated once and reused, so on later calls it is detached from its old
        // parent first; Android rejects adding a view that already has a parent.
        if (rootView != null) {
            //Remove fragment from its current parent before adding it to another parent
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(LayoutIds.lorrevo_bottom_sheet, container, false);
        }

        // Runs on every onCreateView, so listeners are re-registered and a CommentCountTask is
        // sent each time the view is created.
        initViews();
        return rootView;
    }

    public void setListener(LiveWatchFragment l) {
        listener = l;
    }

    /**
     * Precondition: initViews has run, since this reads rootView, separator and the views it finds
     * there.
     */
    public void showSheet(String from) {
        // Only emptiness matters here, so this overrides any sheetOpen value a caller set just
        // before.
        sheetOpen = !from.isEmpty();

        if(useSeparator){
            // The sheet root is shown only while open, and vertical pager scrolling is turned off
            // for as long as it stays open.
            rootView.findViewById(ViewIds.root).setVisibility(sheetOpen ? View.VISIBLE : View.GONE);
            VerticalViewPager.setScrollEnabled(!sheetOpen);
            if(sheetOpen) {
                // Places the separator half a screen up before animating; with halfHeight 960,
                // topMargin becomes -960, bottomMargin 960, and translationY jumps to 960 at once.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) separator.getLayoutParams();
                params.topMargin = -AppConfig.halfHeight;
                params.bottomMargin = AppConfig.halfHeight;
                separator.setLayoutParams(params);
                separator.animate().translationY(params.bottomMargin).setDuration(0);
                // Slides the separator back to its resting position
                Animation anim = new Animation() {
                    @Override
                    public void applyTransformation(float interpolatedTime, Transformation t) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getSeparator(VideoShopFragment.this).getLayoutParams();
                        // Moves linearly back to rest over 250 ms; with halfHeight 960,
                        // interpolatedTime 0.5 gives topMargin -480 and bottomMargin 480, and 1.0
                        // gives 0 and 0. translationY follows bottomMargin on each frame.
                        params.topMargin = (int) (-AppConfig.halfHeight + AppConfig.halfHeight * interpolatedTime);
                        params.bottomMargin = -params.topMargin;
                        getSeparator(VideoShopFragment.this).setLayoutParams(params);
                        getSeparator(VideoShopFragment.this).animate().translationY(params.bottomMargin).setDuration(0);
                    }
                };
                anim.setDuration(250);
                separator.startAnimation(anim);
            }
        }
        else {
            // beginDelayedTransition must come before the visibility change so the change animates
            // as a 250 ms slide from the bottom on bottomSheetLayout alone.
            View bootemSheetLayout = rootView.findViewById(ViewIds.bottomSheetLayout);
            ViewGroup layout = (ViewGroup) rootView.findViewById(ViewIds.layout_one);

            Transition transition = new Slide(Gravity.BOTTOM);
            transition.setDuration(250);
            transition.addTarget(ViewIds.bottomSheetLayout);

            TransitionManager.beginDelayedTransition(layout, transition);
            bootemSheetLayout.setVisibility(sheetOpen ? View.VISIBLE : View.GONE);
        }

        // Runs in both animation modes, so pager scrolling always matches the open state even when
        // the slide branch is used.
        if(!sheetOpen) {
            VerticalViewPager.setScrollEnabled(true);
        } else {

            VerticalViewPager.setScrollEnabled(false);

            // Looked up again on each open; the title is set here for comments and later by
            // showGoods for goods.
            textSheet = (TextView) rootView.findViewById(ViewIds.text_sheet);
            editText = (EditText) rootView.findViewById(ViewIds.edit_sheet);

            // Only the exact value "goods" opens the product list; any other non-empty value opens
            // comments with an empty input and a fresh load.
            if (from.equals("goods")) {
                editText.setVisibility(View.GONE);
                new ItemsFetchTask(activity, AppConfig.vidId, AppConfig.vidPlugin).execute();
            } else {
                textSheet.setText("Comment");
                editText.setVisibility(View.VISIBLE);
                editText.setText("");
                new CommentsLoadTask().execute();
                // Set again on each comments open, which replaces the earlier listener instead of
                // adding another one.
                editText.setOnEditorActionListener((textView, actionId, keyEvent) -> handleCommentSubmit(textView, actionId, keyEvent));
            }
        }
    }

    /**
     * Casting goodsAdapter requires that showGoods has already bound a GoodsAdapter while the
     * sheet is open.
     */
    public void updateCartQuantity(int quantity) {
        if(sheetOpen) {
            ((GoodsAdapter) goodsAdapter).resetSelectionOnUi(quantity);
        }
        if(selectedItem != null) {
            new CartUpdateTask(selectedItem.itemId, quantity).execute();
            // Clearing here means each addToCart leads to at most one CartUpdateTask.
            selectedItem = null;
        }
    }

    /**
     * Stores the code in AppConfig.itemId, then closes the sheet only if the listener reports that
     * the picture-in-picture switch succeeded; setListener must have been called first.
     */
    public void handleUserCode(String code) {
        AppConfig.itemId = code;
        if (listener.switchPictureInPicture(true)) {
            sheetOpen = false;
            showSheet("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // finish sits in a finally block, so each trace is paired with a finish even if showSheet
        // throws; unknown ids fall through with no action.
        ClickTracker.trace(view);
        try {
            int id = view.getId();
            if (id == ViewIds.image_close_goods) {
                sheetOpen = false;
                showSheet("");
            } else if (id == ViewIds.image_comment) {
                sheetOpen = true;
                showSheet("comment");
            } else if (id == ViewIds.image_product) {
                sheetOpen = true;
                showSheet("goods");
            }
        }
        finally {
            ClickTracker.finish();
        }
    }


    /**
     * position indexes AppConfig.goodsList directly, so it must be a valid row; the broadcast
     * carries the item's lorrevoId and its quantity at this moment.
     */
    public void addToCart(int position, ImageView image) {
        selectedItem = AppConfig.goodsList.get(position);
        AppUtils.sendDataBroadcast("event_id", "addcart", "item_id", selectedItem.lorrevoId, "qty", "" + selectedItem.quantity);
    }

    /**
     * Only IME send is handled; it returns true even for an empty message so the key is consumed,
     * and other actions return false so default handling runs.
     */
    private boolean handleCommentSubmit(TextView view, int actionId, KeyEvent event) {

        boolean retVal = false;
        if (actionId == EditorInfo.IME_ACTION_SEND) {

            Log.i(tag, "Here you can write the code");
            String msg = editText.getText().toString();
            if (!msg.isEmpty()) {
                new CommentPostTask(msg).execute();
            }


            retVal = true;
        }
        return retVal;
    }

    /**
     * Fetches the goods for one video off the UI thread. Parsed rows collect in the private items
     * list, and only onPostExecute, on the UI thread, publishes them to AppConfig.goodsList.
     */
    public class ItemsFetchTask extends AsyncTask<String, Void, String> {
        public Activity activity;
        public String vidId;
        public String vidPlugin;
        public boolean statusOk;
        private List<GoodsItem> items = new ArrayList<GoodsItem>();

        /**
         * activity is kept so the background thread can resolve the API path string without going
         * through the fragment.
         */
        public ItemsFetchTask(Activity activity, String vidId, String vidPlugin) {
            this.activity = activity;
            this.vidId = vidId;
            this.vidPlugin = vidPlugin;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public String doInBackground(String... str) {
            try {
                AppUtils.logError("VidShopItemsApi:", "start");

                HttpClient httpclient = new DefaultHttpClient();
                HttpPost httppost = new HttpPost(AppConfig.localApi30Url + activity.getString(StringIds.api_app_vidShopItems));
                ArrayList<BasicNameValuePair> nameValuePair = new ArrayList<BasicNameValuePair>();
                nameValuePair.add(new BasicNameValuePair("vid_id", vidId));
                nameValuePair.add(new BasicNameValuePair("vid_plugin", vidPlugin));
                Log.e(tag, "nameValuePair=" + nameValuePair.toString());

                httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));
                HttpResponse responsePost = httpclient.execute(httppost);
                HttpEntity resEntityPost = responsePost.getEntity();
                String result = EntityUtils.toString(resEntityPost, "UTF-8");
                AppUtils.logError("VidShopItemsApi:", result);

                JSONObject obj = new JSONObject(result);
                // The cache is cleared on every response that parses as JSON, before the status is
                // checked.
                AppConfig.shopItemsCache.clear();
                statusOk = obj.getBoolean("status");
                if(statusOk) {
                    // goodsList is replaced in onPostExecute only on a true status, so a false
                    // status keeps the previous list.
                    // goodsCount counts only server items and never includes the branding row
                    // added below.
                    AppConfig.goodsCount = obj.getJSONArray("items").length();
                    // goodsCount bounds the loop, and the items array is read from the response
                    // object again on each pass.
                    for (int i = 0; i < AppConfig.goodsCount; i++) {
                        JSONObject tmpObject = obj.getJSONArray("items").getJSONObject(i);
                        AppUtils.logError(tag, "tmpObject=" + tmpObject.toString());
                        String itemUserId = tmpObject.getString("viditem_user_id");
                        String itemId = tmpObject.getString("viditem_item_id");
                        String itemTime = tmpObject.getString("viditem_starttime");
                        String itemEndTime = tmpObject.getString("viditem_endtime");
                        String itemPush = tmpObject.getString("viditem_push");
                        String itemTitle = tmpObject.getString("item_title");
                        String itemPrice = tmpObject.getString("item_special_price");
                        String itemTaxprice = tmpObject.getString("item_taxprice");
                        String itemImage = tmpObject.getString("image_1");
                        // Missing ratings or review counts default to "0"; a missing item_scores,
                        // or the literal string "null", becomes an empty string.
                        String ratings = "0";
                        if (tmpObject.has("item_evaluates")) {
                            ratings = tmpObject.getString("item_evaluates");
                        }
                        String reviewCount = "0";
                        if (tmpObject.has("item_evaluates_num")) {
                            reviewCount = tmpObject.getString("item_evaluates_num");
                        }

                        GoodsItem item = new GoodsItem(itemUserId, itemId, itemTime, itemEndTime, itemPush, itemTitle, itemPrice, itemTaxprice, itemImage);
                        String itemScores = "";
                        if (tmpObject.has("item_scores")) {
                            itemScores = tmpObject.getString("item_scores");
                            if (itemScores.equals("null")) {
                                itemScores = "";
                            }
                        }
                        item.scores = itemScores;
                        item.setRatings(ratings, reviewCount);

                        // lorrevo_id is required, and its absence throws and ends the parse; the
                        // currency symbol is optional and defaults to empty.
                        item.lorrevoId = tmpObject.getString("lorrevo_id");
                        item.currencySymbol = "";
                        if(tmpObject.has("local_currency_symbol")) {
                            item.currencySymbol = tmpObject.getString("local_currency_symbol");
                        }

                        items.add(item);
                    }

                    // The branding row is added only for 5 or more server items: 4 items give 4
                    // rows and 5 give 6. showGoods detects it by goodsList holding more rows than
                    // goodsCount.
                    if(AppConfig.goodsCount >= 5) {
                        GoodsItem branding = new GoodsItem("powered", "", "", "", "", "", "", "", "");
                        items.add(branding);
                    }
                }

            } catch (Exception e) {
                AppUtils.logDebug("InputStream", e.getLocalizedMessage());
                // The result string is always null; onPostExecute goes by statusOk, which stays
                // false if an exception occurs before the status is read.
                return null;
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            if (statusOk) {
                AppConfig.goodsList.clear();
                AppConfig.goodsList.addAll(items);
                showGoods();
            }
        }
    }

    /**
     * Posts the new amount for one item in the current video and user session. The response is
     * parsed but has no effect on the UI.
     */
    public class CartUpdateTask extends AsyncTask<String, Void, String> {
        public String itemId;
        public int quantity;

        public CartUpdateTask(String id, int quantity) {
            this.itemId = id;
            this.quantity = quantity;
        }

        @Override
        public String doInBackground(String... str) {
            AppUtils.logError(tag, "AddToCartsApi start");

            try {
                HttpClient httpclient = new DefaultHttpClient();
                // Fragment.getString resolves through the fragment's context, so the fragment must
                // still be attached when this runs.
                HttpPost httppost = new HttpPost(AppConfig.localApiUrl + getString(StringIds.api_app_cart_edit));
                List<BasicNameValuePair> nameValuePair = new ArrayList<BasicNameValuePair>();
                nameValuePair.add(new BasicNameValuePair("type", "update"));
                nameValuePair.add(new BasicNameValuePair("vid_id", AppConfig.vidId));
                nameValuePair.add(new BasicNameValuePair("userhashcode", AppConfig.userHashcode));
                nameValuePair.add(new BasicNameValuePair("item_id", itemId));
                nameValuePair.add(new BasicNameValuePair("amt", quantity+""));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));
                HttpResponse responsePost = httpclient.execute(httppost);
                HttpEntity resEntityPost = responsePost.getEntity();
                String result = EntityUtils.toString(resEntityPost, "UTF-8");
                AppUtils.logError("AddToCartsApi", result);

                JSONObject obj = new JSONObject(result);
                // Requires a message key; a response without one fails the parse and is only
                // logged.
                obj.getString("message");

            } catch (Exception e) {
                AppUtils.logDebug("InputStream", e.getLocalizedMessage());
                return null;
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
        }

    }

    /**
     * The constructor runs on the caller's thread and clears loaded before the request starts.
     */
    public class CommentsLoadTask extends AsyncTask<String, Void, String> {
        private List<CommentItem> comments = new ArrayList<CommentItem>();

        public CommentsLoadTask() {
            loaded = false;
        }

        @Override
        public String doInBackground(String... str) {
            try {
                HttpClient httpclient = new DefaultHttpClient();
                HttpPost httppost = new HttpPost(AppConfig.localApiUrl + getString(StringIds.api_app_vidcomments));
                List<BasicNameValuePair> nameValuePair = new ArrayList<BasicNameValuePair>();
                nameValuePair.add(new BasicNameValuePair("type", "get"));
                nameValuePair.add(new BasicNameValuePair("vid_id", AppConfig.vidId));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));
                // The list is replaced in onPostExecute, so a failed request leaves it
                // empty. onPostExecute then still shows the empty list and sets loaded.
                HttpResponse responsePost = httpclient.execute(httppost);
                HttpEntity resEntityPost = responsePost.getEntity();
                String result = EntityUtils.toString(resEntityPost, "UTF-8");
                AppUtils.logError("CommentsApi", result);
                JSONObject obj = new JSONObject(result);
                boolean valid = obj.getBoolean("status");
                if(valid) {
                    JSONArray data = obj.getJSONArray("data");
                    int count = data.length();
                    for (int i = 0; i < count; i++) {
                        JSONObject tmpObject = data.getJSONObject(i);
                        String content = tmpObject.getString("comment_body");
                        String time = tmpObject.getString("comment_date");
                        String name = tmpObject.getString("comment_user_name");
                        // Only the body, date and user name come from the response; the other
                        // CommentItem arguments are empty strings.
                        comments.add(new CommentItem("", content, time, "", name));
                    }
                    if(count == 0) {
                        onEmpty();
                    }
                }
            } catch (Exception e) {
                AppUtils.logDebug("InputStream", e.getLocalizedMessage());
                return null;
            }
            return null;
        }

        public final void onEmpty() {

        }

        @Override
        public void onPostExecute(String result) {

            AppConfig.commentList.clear();
            AppConfig.commentList.addAll(comments);
            // Runs whatever the outcome, so the adapter, ChatFragment's count and the loaded flag
            // are updated even when the list ends up empty.
            showComments();
            loaded = true;
        }
    }

    /**
     * Sends the same "get" request as CommentsLoadTask but keeps only the number of entries; on
     * any failure the count stays 0, and 0 is what gets reported.
     */
    public class CommentCountTask extends AsyncTask<String, Void, String> {
        public int commentCount = 0;

        @Override
        public String doInBackground(String... str) {
            try {
                HttpClient httpclient = new DefaultHttpClient();
                HttpPost httppost = new HttpPost(AppConfig.localApiUrl + getString(StringIds.api_app_vidcomments));
                List<BasicNameValuePair> nameValuePair = new ArrayList<BasicNameValuePair>();
                nameValuePair.add(new BasicNameValuePair("type", "get"));
                nameValuePair.add(new BasicNameValuePair("vid_id", AppConfig.vidId));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));
                HttpResponse responsePost = httpclient.execute(httppost);
                HttpEntity resEntityPost = responsePost.getEntity();
                String result = EntityUtils.toString(resEntityPost, "UTF-8");
                AppUtils.logError("CommentsCountsApi", result);
                JSONObject obj = new JSONObject(result);
                boolean valid = obj.getBoolean("status");
                if (valid) {
                    JSONArray data = obj.getJSONArray("data");
                    commentCount = data.length();
                }
            } catch (Exception e) {
                AppUtils.logDebug("InputStream", e.getLocalizedMessage());
                return null;
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // Requires ChatFragment to have a registered instance when this runs on the UI thread.
            ChatFragment.getInstance().setCommentCount(commentCount);
        }
    }


    /**
     * Adds a comment under the user's nickname for the current video, then reloads the list on
     * success.
     */
    public class CommentPostTask extends AsyncTask<String, Void, String> {
        public String status;
        public String message;
        public String content;

        public CommentPostTask(String content){
            this.content = content;
            // loaded stays false from this point until the reload started in onPostExecute
            // finishes.
            loaded = false;
        }

        @Override
        public String doInBackground(String... str) {
            try {
                HttpClient httpclient = new DefaultHttpClient();
                HttpPost httppost = new HttpPost(AppConfig.localApiUrl + getString(StringIds.api_app_vidcomments));
                List<BasicNameValuePair> nameValuePair = new ArrayList<BasicNameValuePair>();
                nameValuePair.add(new BasicNameValuePair("type", "add"));
                nameValuePair.add(new BasicNameValuePair("content", content));
                nameValuePair.add(new BasicNameValuePair("vid_id", AppConfig.vidId));
                nameValuePair.add(new BasicNameValuePair("username", AppConfig.nickname));

                AppUtils.logError("CommentsApi", nameValuePair.toString());
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));
                HttpResponse responsePost = httpclient.execute(httppost);
                HttpEntity resEntityPost = responsePost.getEntity();
                String result = EntityUtils.toString(resEntityPost, "UTF-8");
                AppUtils.logError("AddCommentsApi", result);
                JSONObject obj = new JSONObject(result);
                status = obj.getString("status");
                message = obj.getString("message");
            } catch (Exception e) {
                AppUtils.logDebug("InputStream", e.getLocalizedMessage());
                return null;
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // status is the string form of the response field, so a boolean true arrives as
            // "true". If the request failed before parsing, status is null and the else branch
            // shows whatever message holds.
            if ("true".equals(status)) {
                getCommentInput(VideoShopFragment.this).setText("");
                new CommentsLoadTask().execute();
            } else {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns early with no activity, which happens before initViews has run or when the fragment
     * is detached.
     */
    public void showComments() {
        if(activity == null) return;

        // The first call sets the layout manager, adapter and touch listener; later calls keep
        // that adapter and only notify it of changes. showGoods resets commentAdapter to null to
        // force a rebuild.
        if (commentAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));

            RecyclerView.Adapter adapter = new CommentAdapter(AppConfig.commentList, activity);
            commentAdapter = adapter;
            recyclerView.setAdapter(adapter);
            recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(activity, new RecyclerItemClickListener.OnItemClickListener() {

                @Override
                public void onItemClick(View view, int position) {
                }

                @Override
                public void onItemLongClick(View view, int position) {
                    Log.e("CLICK", "onLongClick position : " + position);
                }
            }));
        } else {
            commentAdapter.notifyDataSetChanged();
        }

        // Keeps ChatFragment's count equal to the list size and scrolls to the last entry, which
        // is size minus 1.
        ChatFragment.getInstance().setCommentCount(AppConfig.commentList.size());
        recyclerView.scrollToPosition(AppConfig.commentList.size() - 1);

    }

    public void showGoods() {
        if(activity == null) return;

        // Nulling this makes the next showComments rebuild its adapter instead of notifying one
        // that is no longer bound to recyclerView.
        commentAdapter = null;

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // A new adapter over AppConfig.goodsList is built on every call, and the previous goods
        // touch listener is removed first so listeners do not stack on repeated fetches.
        GoodsAdapter adapter = new GoodsAdapter(AppConfig.goodsList, activity);
        goodsAdapter = adapter;
        recyclerView.setAdapter(adapter);
        if (goodsTouchListener != null) {
            recyclerView.removeOnItemTouchListener(goodsTouchListener);
        }
        goodsTouchListener = new RecyclerItemClickListener(activity, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                AppUtils.logError(tag, "item position=" + position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                Log.e("CLICK", "onLongClick position : " + position);
            }
        });
        recyclerView.addOnItemTouchListener(goodsTouchListener);

        // Subtracts the trailing branding row. With 6 items plus branding, this shows "6 items".
        // The row is present only when the list holds more rows than goodsCount.
        int size = AppConfig.goodsList.size();
        // When fewer than 5 items came back, no branding row exists and size equals goodsCount, so
        // nothing is subtracted.
        if (size > AppConfig.goodsCount) {
            size--;
        }
        String endString = " items";
        textSheet.setText(size + endString);
    }

    public void initViews() {

        // activity must be set before any task posts back, since showGoods and showComments return
        // early while it is null.
        activity = getActivity();
        // The view takes focus so its key listener receives key events. Back presses are consumed
        // on ACTION_DOWN, and other keys and actions return false.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        // Consume the back key press
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if( keyCode == KeyEvent.KEYCODE_BACK )
            {
                if ( event.getAction() == KeyEvent.ACTION_DOWN )
                {
                    return true;
                }
            }
            return false;
        } );

    	// separator is looked up only in separator mode, and the showSheet branch that uses it
    	// runs only in that mode too.
    	if(useSeparator) {
            separator = (View) rootView.findViewById(ViewIds.separator);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Integer division rounds down, so a 1921 px screen gives 960; showSheet uses this value
        // as the distance the separator travels.
        AppConfig.halfHeight = metrics.heightPixels / 2;
        AppConfig.screenWidth = metrics.widthPixels;


        textSheet = (TextView) rootView.findViewById(ViewIds.text_sheet);
        recyclerView = (RecyclerView) rootView.findViewById(ViewIds.recyclerview);

        //close button
        rootView.findViewById(ViewIds.image_close_goods).setOnClickListener(this);

        // Refreshes ChatFragment's comment count each time the views are set up, before any sheet
        // is opened.
        new CommentCountTask().execute();
	}


}
