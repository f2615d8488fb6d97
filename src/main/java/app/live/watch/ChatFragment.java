/*
 * Shows the chat panel of a live-video watch screen: a RecyclerView of ChatMessage rows, like,
 * share, product and comment counters, and a text box for sending chat. ChatsFetchTask posts a
 * "get" request, rebuilds AppConfig.chatList from the JSON reply and copies it into chatItems, and
 * ChatSendTask posts an "add" request before echoing the text locally and relaying it through the
 * LiveWatchFragment callback. Messages from other users come in through addMessageOnUi, and
 * pollRunnable releases timed entries from pendingMessages as playback reaches them. Each
 * background result is applied on the UI thread by addChatItem or by the tasks' onPostExecute
 * methods, and ready is false while a task runs.
 */
package app.live.watch;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppConfig;
import app.common.AppUtils;
import app.common.ItemSpacingDecoration;
import app.common.RecyclerItemClickListener;
import app.store.adapter.ChatAdapter;
import app.store.adapter.ChatMessage;
import app.store.adapter.ProductInfo;

import tracking.ClickTracker;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import tw.com.velmedor.sdk.DimenIds;
import tw.com.velmedor.sdk.LayoutIds;
import tw.com.velmedor.sdk.StringIds;
import tw.com.velmedor.sdk.ViewIds;

/**
 * Click events are passed to the LiveWatchFragment set by setListener, so setListener must be
 * called before any of the five bound views is tapped.
 */
public class ChatFragment extends Fragment implements View.OnClickListener {
    /**
     * Holds the most recently constructed fragment, because the constructor overwrites it each
     * time.
     */
    public static ChatFragment instance;
    public String tag = ChatFragment.class.getSimpleName();
    public View rootView = null;
    public RecyclerView recyclerView;
    public ArrayList<ChatMessage> chatItems = new ArrayList<>();
    public RecyclerView.Adapter adapter;
    /**
     * Set to false by a task's onPreExecute or constructor and back to true in its onPostExecute.
     */
    public boolean ready;
    public boolean loggedIn = false;
    public LiveWatchFragment callback = null;
    public ImageView productImage;
    public ImageView moreImage;
    public ImageView commentImage;
    public TextView productCountText;
    public TextView commentCountText;
    public TextView shareText;
    public TextView likedText;
    public ViewGroup shareLayout;
    public ViewGroup heartLayout;
    public EditText chatInput;

    /**
     * Neither handler nor pendingMessages is assigned in this class, so both must be set from
     * outside before pollRunnable is posted.
     */
    public Handler handler;
    public ArrayList<ProductInfo> pendingMessages;

    // Moves the first pending message whose time has been reached into the chat, then checks again every second
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // The stored times are divided by 1000 to compare with the playback position: a unit
            // of "5000" gives 5.0, so the entry stays pending at position 4.2 and is released at
            // 5.1.
            float position = AppConfig.currentPosition;
            // Polling reschedules itself only while the list is non-empty. After the last entry is
            // removed it runs once more, sees an empty list and stops.
            if (pendingMessages.size() > 0) {
                int i = 0;
                while (i < pendingMessages.size()) {
                    ProductInfo productInfo = pendingMessages.get(i);
                    float position_time = Float.parseFloat(productInfo.unit) / 1000.0F;
                    AppUtils.logError(tag, "position=" + position + ",position_time=" + position_time);
                    if (!(position >= position_time)) {
                        i++;
                        continue;
                    }
                    AppUtils.logError(tag, "position2=" + position + ",position_time=" + position_time);
                    String title = productInfo.name;
                    String nickname = productInfo.code;
                    String detail = productInfo.brand;
                    String imageUrl = productInfo.imageUrl;
                    String openAt = productInfo.price;
                    addChatItem(nickname, detail, "", "chat");
                    // Only one entry is released per tick, so entries that are due at the same
                    // moment appear one second apart.
                    pendingMessages.remove(i);
                    break;
                }
                handler.postDelayed(this, 1000L);
            }
        }
    };

    public ChatFragment() {
        instance = this;
    }

    public static ChatFragment getInstance() {
        return instance;
    }

    public static EditText getChatInput(ChatFragment fragment) {
        return fragment.chatInput;
    }

    public static ArrayList<ChatMessage> getChatItems(ChatFragment fragment) {
        return fragment.chatItems;
    }

    public static boolean isLoggedIn(ChatFragment fragment) {
        return fragment.loggedIn;
    }

    public static RecyclerView getRecyclerView(ChatFragment fragment) {
        return fragment.recyclerView;
    }

    public static ArrayList<ProductInfo> getPendingMessages(ChatFragment fragment) {
        return fragment.pendingMessages;
    }

    /**
     * Only the IME send action is consumed. Returning false for any other action lets the EditText
     * run its default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            Log.i(tag, "Here you can write the code");
            sendChatMessage();
            return true;
        }
        return false;
    }

    /**
     * Runs on every onCreateView. It looks the views up again in the reused rootView and registers
     * this fragment as the click listener for the product, more, comment, share and heart views.
     */
    public void bindViews() {
        productImage = (ImageView)rootView.findViewById(ViewIds.image_product);
        productImage.setOnClickListener(this);
        moreImage = (ImageView)rootView.findViewById(ViewIds.image_dot3);
        moreImage.setOnClickListener(this);
        commentImage = (ImageView)rootView.findViewById(ViewIds.image_comment);
        commentImage.setOnClickListener(this);
        shareLayout = (ViewGroup)rootView.findViewById(ViewIds.layout_share);
        shareLayout.setOnClickListener(this);
        heartLayout = (ViewGroup)rootView.findViewById(ViewIds.layout_heart);
        heartLayout.setOnClickListener(this);

        recyclerView = (RecyclerView) rootView.findViewById(ViewIds.recyclerview);

        chatInput = (EditText)rootView.findViewById(ViewIds.edit_chat);
        chatInput.setOnEditorActionListener((v, actionId, event) -> {return onEditorAction(v, actionId, event);
        });

        productCountText = (TextView)rootView.findViewById(ViewIds.text_product_count);
        commentCountText = (TextView)rootView.findViewById(ViewIds.text_comment_count);
        shareText = (TextView)rootView.findViewById(ViewIds.text_share);
        likedText = (TextView)rootView.findViewById(ViewIds.text_liked);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logError(tag, "onCreateView");
        View myView;
        // The inflated view is kept across view re-creation. It must first be detached from its
        // old parent, because adding a view that still has a parent throws IllegalStateException.
        if (rootView != null) {
            ViewGroup parentViewGroup = (ViewGroup)rootView.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(LayoutIds.lorrevo_chats_layout, container, false);
        }
        bindViews();

        return rootView;

    }

    public void setListener(LiveWatchFragment liveListFragment) {
        this.callback = liveListFragment;
    }

    public void setCommentCount(int n) {
        commentCountText.setText("" + n);
    }

    public void setProductCount(int n) {
        productCountText.setText("" + n);
    }
    /**
     * The count is also stored in AppConfig.likedCount, and incrementLikes reads it from there.
     * The heart, which onClick disables, is enabled again here.
     */
    public void setLikedCount(int n) {
        likedText.setText("" + n);
        heartLayout.setEnabled(true);
        AppConfig.likedCount = n;
    }
    /**
     * With AppConfig.likedCount at 7, the label shows 8 and 8 is stored back.
     */
    public void incrementLikes() {
        int count = AppConfig.likedCount;
        setLikedCount(++count);
    }
    public void setShareCount(int n) {
        shareText.setText("" + n);
        shareLayout.setEnabled(true);
    }

    @Override
    public void onClick(View view) {
        ClickTracker.onClickStart(view);
        // ClickTracker.onClickEnd sits in finally, so it runs even if the callback throws.
        try {
            // Share and heart stay disabled after a tap until setShareCount or setLikedCount is
            // called.
            if (view.getId() == ViewIds.layout_share) {
                shareLayout.setEnabled(false);
            } else if (view.getId() == ViewIds.layout_heart) {
                heartLayout.setEnabled(false);
            }
            callback.onClick(view);
        } finally {
            ClickTracker.onClickEnd();
        }
    }

    public final void sendChatMessage() {
        String chat_message = chatInput.getText().toString();
        AppUtils.logError("chat_message", chat_message);
        // Empty input starts no request. The task reads the text again itself in onPreExecute.
        if (!chat_message.isEmpty()) {
            new ChatSendTask().execute();
        }
    }

    /**
     * Messages whose name equals the local nickname are dropped, because ChatSendTask already adds
     * the user's own text when the send succeeds.
     */
    private void addMessageFromOthers(String name, String text, String color) {
        if (!AppConfig.nickname.equals(name))
            addChatItem(name, text, "", color);
    }

    public void addChatItem(String name, String text, String image, String color) {
        // The item is appended, the adapter notified and the list scrolled on the UI thread.
        getActivity().runOnUiThread(() -> {
            chatItems.add(new ChatMessage(name, text, image, color));
            // When the adapter does not exist yet, the item is still stored, and setupRecyclerView
            // later shows it with the rest of chatItems.
            if (adapter != null) {
                adapter.notifyItemInserted(chatItems.size() - 1);
            }
            scrollToBottom();
        });
    }
    public void addMessageOnUi(String name, String text, String color) {
        // Dereferences adapter, so setupRecyclerView must have run before this is called.
        adapter.hasObservers();
        getActivity().runOnUiThread(
            () -> addMessageFromOthers(name, text, color)
        );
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
    public void onPause() {
        super.onPause();
        // Removing pollRunnable stops timed release. onResume does not post it again.
        if (handler != null) {
            handler.removeCallbacks(pollRunnable);
        }
        AppUtils.logDebug(tag, "onPause ");
    }

    public void loadChats() {
        // loggedIn comes from the host flag of LiveWatchFragment and later decides which layout
        // branch ChatsFetchTask.onPostExecute takes. The host username is passed as the task's
        // nickname.
        loggedIn = LiveWatchFragment.getInstance().isHost;
        ChatsFetchTask chatsFetchTask = new ChatsFetchTask(getActivity(), AppConfig.vidId,AppConfig.hostUsername,AppConfig.streamId,"0","1");
        chatsFetchTask.execute();

    }
    public void setupRecyclerView() {
        // The first call builds the layout manager, adapter, touch listener and spacing
        // decoration. Later calls only refresh the data, so the decoration is never added twice.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new ChatAdapter(chatItems, getActivity());
            recyclerView.setAdapter(adapter);
            recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // Don't do anything on single tap
                }

                @Override
                public void onItemLongClick(View v, int position) {
                    Log.e("CLICK", "onLongClick position : " + position);


                }
            }));

            int spacingInPixels = getActivity().getResources().getDimensionPixelSize(DimenIds.spacing);
            recyclerView.addItemDecoration(new ItemSpacingDecoration(spacingInPixels));
        }
    }
    
        private void scrollToBottom() {
            // Uses the last index of chatItems, so it should be called after an item has been
            // added.
            recyclerView.scrollToPosition(chatItems.size() - 1);

    }

    /**
     * The input text is read in onPreExecute on the UI thread. doInBackground only does the
     * network call and records any failure in error, which onPostExecute then checks.
     */
    public class ChatSendTask extends AsyncTask<String, Void, String> {
        public String content;
        public String error = "";

        public ChatSendTask() {
        }

        @Override
        public String doInBackground(String... strings) {
            HttpClient httpclient = new DefaultHttpClient();
            try {
                // Sends vid_id, type "add", content, nickname, userhashcode and user_lang as a
                // UTF-8 form to the live-chats endpoint.
                HttpPost httpPost = new HttpPost(AppConfig.localApiUrl + getActivity().getString(StringIds.api_app_livechats));

                List nameValuePairs = new ArrayList();
                nameValuePairs.add(new BasicNameValuePair("vid_id", AppConfig.vidId));
                nameValuePairs.add(new BasicNameValuePair("type", "add"));
                nameValuePairs.add(new BasicNameValuePair("content", content));
                nameValuePairs.add(new BasicNameValuePair("nickname", AppConfig.nickname));
                nameValuePairs.add(new BasicNameValuePair("userhashcode", AppConfig.userHashcode));
                nameValuePairs.add(new BasicNameValuePair("user_lang", AppConfig.language));

                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
                HttpResponse response = httpclient.execute(httpPost);

                String result = EntityUtils.toString(response.getEntity(), "UTF-8");
                AppUtils.logError("LiveChatsApi", result);
                JSONObject jObject = new JSONObject(result);
                // A reply with status false stores the server's message as the error shown later
                // in a toast.
                if (!jObject.getBoolean("status")) {
                    error = jObject.getString("message");
                }
            } catch (Exception e) {
                AppUtils.logDebug("InputStream", e.getLocalizedMessage());
                // Any exception, including unparseable JSON, ends up here, so onPostExecute sees a
                // non-empty error and skips the echo and relay.
                error = e.toString();
            } finally {
                // The client's connection manager is shut down on both success and failure,
                // because each call creates a new client.
                httpclient.getConnectionManager().shutdown();
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            AppUtils.logError("rrrrrrr", AppConfig.hostUsername + "," + AppConfig.nickname);
            // error is set when the server answers with status false or when doInBackground
            // throws; in both cases nothing is echoed or relayed.
            if (!error.isEmpty()) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                return;
            }
            // The local echo and the relayed message use content, the text that was sent.
            addChatItem(AppConfig.nickname, content, "", "chat");

            JSONObject chatsData = new JSONObject();
            JSONObject chatsMessage = new JSONObject();
            {
                try {
                    chatsData.put("host", AppConfig.hostUsername);
                    chatsData.put("token", AppConfig.token);
                    chatsData.put("nickname", AppConfig.nickname);
                    chatsData.put("text", content);
                    chatsMessage.put("type", "live_user_text_request");
                    chatsMessage.put("data", chatsData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The relayed payload has type "live_user_text_request" and carries the host, token,
            // nickname and text. If a put fails, the exception is only printed and a partly filled
            // object is still sent.
            callback.sendMessage(chatsMessage.toString());
            // The input is cleared only after both the chat item and the relayed JSON have been
            // built.
            getChatInput(ChatFragment.this).setText("");

            ready = true;
        }

        @Override
        public void onPreExecute() {
            // The text is captured here before the background work starts, so edits made while the
            // request is in flight do not change what is sent.
            content = getChatInput(ChatFragment.this).getText().toString();

            ready = false;
        }
    }

    /**
     * The result is passed through AppConfig.chatList rather than through the task's return value.
     * doInBackground fills the list and onPostExecute copies it into chatItems.
     */
    public class ChatsFetchTask extends AsyncTask<String, Void, String> {
        public Activity activity;
        public String vidId;
        public String nickname;

        public ChatsFetchTask(Activity activity, String vidId, String nickname, String streamId, String watchers, String duration) {
            this.activity = activity;
            this.vidId = vidId;
            this.nickname = nickname;
            // The streamId, watchers and duration arguments are not stored. Creating the task
            // already marks the fragment as not ready.
            ChatFragment.this.ready = false;
        }

        @Override
        public String doInBackground(String... strings) {
            HttpClient httpclient = new DefaultHttpClient();
            try {
                AppUtils.logError("AppLiveChatsApi:", "start");
                HttpPost httpPost = new HttpPost(AppConfig.localApiUrl + this.activity.getString(StringIds.api_app_livechats));

                List nameValuePairs = new ArrayList();
                nameValuePairs.add(new BasicNameValuePair("vid_id", vidId));
                nameValuePairs.add(new BasicNameValuePair("type", "get"));

                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
                HttpResponse response = httpclient.execute(httpPost);
                // Entries posted by the user passed as nickname are shown under this string
                // resource instead of their own chat nickname.
                String stream_owner = this.activity.getString(StringIds.stream_owner);

                String result = EntityUtils.toString(response.getEntity(), "UTF-8");
                AppUtils.logError("LiveChatsApi", result);
                JSONObject jObject = new JSONObject(result);
                // chatList is cleared only on a status-true reply. If the status is false or an
                // exception occurs before the loop, onPostExecute rebuilds from the previous
                // contents. If an exception occurs partway through the loop, the list holds only
                // the entries read so far.
                if (jObject.getBoolean("status")) {
                    AppConfig.chatList.clear();
                    int n = jObject.getJSONArray("data").length();
                    for (int i = 0; i < n; i++) {
                        JSONObject ddd = jObject.getJSONArray("data").getJSONObject(i);
                        String vidchat_id = ddd.getString("vidchat_id");
                        String nickname = ddd.getString("vidchat_nickname");
                        String content = ddd.getString("vidchat_content");
                        String createdate = ddd.getString("vidchat_createdate");
                        String username = "";
                        if (ddd.has("vidchat_username")) {
                            username = ddd.getString("vidchat_username");
                        }
                        String vidchat_time = ddd.getString("vidchat_time");
                        // An entry with no vidchat_username gets an empty username, so it matches
                        // only when the nickname passed in is itself empty.
                        if (username.equals(this.nickname)) {
                            AppConfig.chatList.add(new ProductInfo(vidchat_id, stream_owner, content, createdate, vidchat_time, username, "", "chat"));
                        } else {
                            AppConfig.chatList.add(new ProductInfo(vidchat_id, nickname, content, createdate, vidchat_time, username, "", "chat"));
                        }
                    }
                }
            } catch (Exception e) {
                AppUtils.logDebug("InputStream", e.getLocalizedMessage());
            } finally {
                httpclient.getConnectionManager().shutdown();
            }

            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // chatItems is replaced entirely, not merged, so items added earlier through
            // addChatItem are discarded. The unit field is parsed as a float, so a non-numeric
            // value throws here on the UI thread.
            getChatItems(ChatFragment.this).clear();
            for(int i = 0; i < AppConfig.chatList.size(); i ++) {
                ProductInfo productInfo = AppConfig.chatList.get(i);
                float position_time = Float.parseFloat(productInfo.unit);
                String title = productInfo.name;
                String nickname = productInfo.code;
                String detail = productInfo.brand;
                String imageUrl = productInfo.imageUrl;
                String openAt = productInfo.price;
                getChatItems(ChatFragment.this).add(new ChatMessage(nickname, detail, "", "chat"));

            }
            // Hosts get the list scrolled to the last item and lose the layout_comment section.
            // The input is hidden from them only when AppConfig.nickname is empty.
            if (isLoggedIn(ChatFragment.this)) {
                setupRecyclerView();
                getRecyclerView(ChatFragment.this).scrollToPosition(getChatItems(ChatFragment.this).size()-1);
                if (AppConfig.nickname.isEmpty()) {
                    getChatInput(ChatFragment.this).setVisibility(View.INVISIBLE);
                }

                rootView.findViewById(ViewIds.layout_comment).setVisibility(View.GONE);

            } else {
                // Users who are not hosts always have the chat input hidden.
                setupRecyclerView();
                getChatInput(ChatFragment.this).setVisibility(View.INVISIBLE);
            }
            // ready becomes true whether or not the fetch succeeded, because onPostExecute runs in
            // both cases.
            ready = true;
        }
    }
}
