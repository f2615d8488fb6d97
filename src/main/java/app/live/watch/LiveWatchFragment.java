/*
 * Plays one video, either live or a replay, and keeps the shop and chat overlay in step with it.
 * initViews adds the chat and shop child fragments and starts VideoInfoLoadTask, which loads the
 * video record and its items into static AppConfig fields and then calls playVideo. playVideo
 * picks the YouTube view or the VideoView. A live stream opens a WebSocket, whose messages become
 * chat lines, emoji bursts, item popups or an exit. A replay starts a one-second ticker that pops
 * up each item when playback reaches its start time. Other AsyncTasks post form data over HTTP for
 * follow state, views, shares, likes and item lists, and report back through the follow button and
 * ChatFragment.
 */
package app.live.watch;

import static app.common.AppUtils.logDebug;
import static app.common.AppUtils.logError;

import android.app.Activity;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.youtubeplayer.player.a;
import com.pierfrancescosoffritti.youtubeplayer.player.c;

import app.store.adapter.DetailItem;
import app.store.adapter.GoodsItem;
import app.store.adapter.VideoInfo;
import app.common.AppConfig;
import app.common.AppUtils;
import app.common.BitmapLoadTask;
import app.common.SwipeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.com.velmedor.sdk.ActivityLorrevoPlayer;
import tw.com.velmedor.sdk.R;
import tw.com.velmedor.sdk.tool.CustomMediaController;
import tw.com.velmedor.sdk.tool.CustomVideoView;
import tw.com.velmedor.sdk.tool.PeriscopeLayout;

/**
 * Serves as the video view's player callback and as the click listener for its own buttons. It
 * also passes itself to its two child fragments through setListener.
 */
public class LiveWatchFragment extends BaseShopFragment implements CustomVideoView.PlayerCallback, View.OnClickListener {

  public String logTag = LiveWatchFragment.class.getSimpleName();
  public Activity activity;

  /**
   * Assigned in the constructor, so getInstance returns the most recently constructed fragment,
   * whether or not it is still attached.
   */
  public static LiveWatchFragment instance;
  public View rootView = null;

  public ViewGroup starLayout;
  public ViewGroup reportLayout;
  public ViewGroup reportSubLayout;
  public ViewGroup playerContainer;

  public ImageView starCloseButton;
  public ImageView goodsImageView;
  public TextView titleView;
  public TextView goodsTitleView;
  public TextView descView;
  public TextView priceView;
  public CustomVideoView videoView;
  public CustomMediaController mediaController;
  public YouTubePlayerView youtubeView;
  public PeriscopeLayout periscopeLayout;
  public ImageView cartIconView;
  /**
   * Shared by every instance and replaced by each SocketTask that cannot reuse it. sendMessage
   * does nothing while it is null.
   */
  public static WebSocket socket;
  /**
   * Set true in onConnected and false in onDisconnected. reconnectRunnable keeps rescheduling
   * itself while this is false.
   */
  public boolean socketConnected = false;

  /**
   * Set to 1 on every disconnect.
   */
  public int socketCloseCode;
  /**
   * onPause sets this before it disconnects, so onDisconnected does not schedule a reconnect for a
   * shutdown the fragment asked for. onResume clears it and reconnects.
   */
  public boolean closing = false;
  /**
   * Created only by playVideo for a live stream, on the thread that runs playVideo. onResume also
   * treats a non-null value as the sign that a socket should exist.
   */
  public Handler reconnectHandler;
  /**
   * Runs on reconnectHandler's thread, so each SocketTask it starts is executed from that thread.
   * It opens a new socket only when the current one is closed, then retries every 1000 ms until
   * onConnected sets socketConnected and removes the pending run.
   */
  public final Runnable reconnectRunnable = new Runnable() {
    public void run() {
      try {
        logError("ws", socket.isOpen()+"");
        // If socket is still null, this throws. The catch below logs it, and no further retry is
        // posted.
        if (!socket.isOpen()) {
          new SocketTask().execute();
        }

        if (!socketConnected) {
          reconnectHandler.postDelayed(reconnectRunnable, 1000);
        }
      } catch (Exception e) {
        logError("runnable error", e.toString());
      }
    }
  };
  /**
   * Created only for a replay in playVideo. onPause and onResume stop and restart the ticker
   * through it.
   */
  public Handler tickerHandler;
  /**
   * A copy of AppConfig.goodsItems without the trailing sentinel. The ticker consumes it: each
   * item is removed once it has been shown.
   */
  public ArrayList<GoodsItem> scheduledItems;
  /**
   * False while a ViewItemsTask is running and true once it has finished.
   */
  public boolean itemsLoaded;
  public boolean itemShowing;
  /**
   * Runs once a second for a replay. In YouTube mode it does not read a position itself; it uses
   * AppConfig.currentSecond as written by the player callback in bindYoutubePlayer.
   */
  public Runnable tickerRunnable = new Runnable() {
    @Override
    public void run() {
      if (!youtubeMode){
        // Converts the VideoView position from milliseconds to whole seconds. For example, 12750
        // ms becomes 12.
        AppConfig.currentSecond = videoView.getCurrentPosition()/1000;

      }
      // When the list is empty, no new run is posted, so the ticker stops by itself after the last
      // item.
      if (scheduledItems.size() > 0) {
        // show the first scheduled item whose start time has been reached
        for (int i = 0; i < scheduledItems.size(); i++) {
          GoodsItem tmpItem = scheduledItems.get(i);
          // The start time is parsed as a float and compared with the truncated current second. An
          // item at "12.5" first shows when currentSecond reaches 13, because 12.5 <= 12 is false.
          if (Float.parseFloat(tmpItem.startTime) <= (int) AppConfig.currentSecond) {
            itemShowing = false;
            showGoods(true, tmpItem.imageUrl, tmpItem.title, tmpItem.price, tmpItem.taxPrice);
            AppConfig.itemCount = AppConfig.itemCount - 1;
            // Removing the item means it pops up only once. The break limits the ticker to one
            // popup per second, even when several start times have passed.
            scheduledItems.remove(i);
            break;
          }
        }

        tickerHandler.postDelayed(tickerRunnable, 1000);
      }
    }
  };

  /**
   * "0" means not following and "1" means following. FollowTask and updateFollowButton read and
   * flip it.
   */
  public String followState = "0";
  /**
   * Set in VideoInfoLoadTask.onPostExecute from the video type. playVideo forces it back to false
   * when AppConfig.videoSource was already filled before the call.
   */
  public boolean youtubeMode = false;
  public String userId;
  public String description;
  public String storeName;
  /**
   * Starts from the video record's view count. An audience_count socket message overwrites it.
   */
  public String viewCount;

  static public LiveWatchFragment getInstance() {
    return instance;
  }

  public LiveWatchFragment() {
    new Runnable() {
      @Override
      public void run() {
        flipper.setVisibility(View.VISIBLE);
      }
    };
    // Because this runs when the fragment is constructed, the static getInstance can hand this
    // object to other code before any view exists.
    instance = this;
  }

  /**
   * Stores the activity and asks it to rebuild its options menu. initViews later overwrites the
   * field with getActivity.
   */
  public void setActivity(AppCompatActivity activity) {
    this.activity = activity;
    activity.supportInvalidateOptionsMenu();
  }
  /**
   * Set by playVideo: true for a live stream and false for a replay. It controls whether a media
   * controller is attached and whether a tap is passed to the video.
   */
  public boolean isHost = false;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    logError(logTag, "onCreateView");
    // Inflate the layout for this fragment
    if (rootView != null) {
      ViewGroup parent = (ViewGroup) rootView.getParent();
      if (parent != null) {
        parent.removeView(rootView);
      }
    }
    rootView = inflater.inflate(R.layout.fragment_lorrevo_view, container, false);
    initViews();
    return rootView;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  public ViewFlipper flipper;
  public ImageView closeButton;
  public ImageView popupArrow;
  public ViewGroup goodsLayout;
  public TextView followButton;
  public ImageView photoButton;

  /**
   * Must run after rootView has been inflated, because every lookup below reads from it. It ends
   * by starting the two network tasks; the video-info task is what eventually calls playVideo.
   */
  public void initViews() {
    logError(logTag, "init()");
    // Only logs touches on the root. Returning false never consumes the event.
    rootView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {

        logError(logTag, "1232323");
        return false;
      }
    });
    flipper = (ViewFlipper) rootView.findViewById(R.id.view_flipper);
    // Swipes and taps on the flipper are decided in handleTouch. Its return value decides whether
    // the flipper consumes the event.
    flipper.setOnTouchListener((view, event) -> {
      return handleFlipTouch(view, event);
    });

    playerContainer = (ViewGroup) rootView.findViewById(R.id.player_linearlayout);
    starLayout = (ViewGroup) rootView.findViewById(R.id.layout_star);


    photoButton = (ImageView) rootView.findViewById(R.id.image_photo);
    photoButton.setOnClickListener(this);

    starCloseButton = (ImageView) rootView.findViewById(R.id.img_star_close);
    starCloseButton.setOnClickListener(this);

    closeButton = (ImageView) rootView.findViewById(R.id.image_close);
    closeButton.setOnClickListener(this);

    popupArrow = (ImageView) rootView.findViewById(R.id.image_popup_arrow);
    goodsLayout = (ViewGroup) rootView.findViewById(R.id.layout_goods);
    goodsLayout.setOnClickListener(this);

    titleView = (TextView) rootView.findViewById(R.id.text_title);

    followButton = (TextView) rootView.findViewById(R.id.text_follow);
    followButton.setOnClickListener(this);

    descView = (TextView) rootView.findViewById(R.id.text_desc);

    goodsTitleView = (TextView) rootView.findViewById(R.id.text_goods);
    priceView = (TextView) rootView.findViewById(R.id.text_preprice);
    goodsImageView = (ImageView) rootView.findViewById(R.id.image_goods);
    periscopeLayout = (PeriscopeLayout) rootView.findViewById(R.id.periscope);
    reportLayout = (ViewGroup) rootView.findViewById(R.id.layout_report);
    reportSubLayout = (ViewGroup) rootView.findViewById(R.id.layout_report_sub);
    // The click listener for the report entry is attached only after 5000 ms, so earlier taps on
    // it do nothing.
    new Handler().postDelayed(() -> bindReportSubClick(),5000);

    videoView = (CustomVideoView) rootView.findViewById(R.id.video_ishow_view);
    mediaController = (CustomMediaController) rootView.findViewById(R.id.video_ishow_media_controller);
    youtubeView = (YouTubePlayerView) rootView.findViewById(R.id.video_youtube_player_view);
    cartIconView = (ImageView) rootView.findViewById(R.id.img_carticon);

    FragmentManager fm = getChildFragmentManager();

    // Child fragments outlive a view rebuild, so an existing one is found by tag and only gets
    // this fragment set as its listener again. It is not added a second time.
    Fragment chatFragment = fm.findFragmentByTag("chat");
    if (chatFragment == null) {
      FragmentTransaction ft = fm.beginTransaction();
      ChatFragment fragment = new ChatFragment();
      fragment.setListener(this);
      ft.replace(R.id.chat_linearlayout, fragment, "chat");
      ft.commit();
    } else {
      ((ChatFragment) chatFragment).setListener(this);
    }

    Fragment sheetFragment = fm.findFragmentByTag("sheet");
    if (sheetFragment == null) {
      FragmentTransaction ft = fm.beginTransaction();
      VideoShopFragment fragment = new VideoShopFragment();
      fragment.setListener(this);

      ft.replace(R.id.sheet_linearlayout, fragment, "sheet");
      ft.commit();
    } else {
      ((VideoShopFragment) sheetFragment).setListener(this);
    }
    // Assigned before the tasks below, which take this activity and use it to read resource
    // strings.
    activity = getActivity();

    // When the player activity is already in picture-in-picture mode, the overlay pages are hidden
    // from the start.
    if (ActivityLorrevoPlayer.getInstance() != null && ActivityLorrevoPlayer.getInstance().isInPictureInPictureMode()) {
      hideFlipper();
    }

    // A static hook on the controller class, so a controller showing itself brings the flipper
    // back after a tap hid it.
    CustomMediaController.onShowCallback = () -> showFlipper();

    new ViewCountTask(activity, AppConfig.vidId).execute();

    // Its onPostExecute fills the title and description and chooses between playVideo and the live
    // notice.
    new VideoInfoLoadTask(activity, AppConfig.vidId, AppConfig.vidPlugin).execute();
  }

  private void showFlipper() {
    flipper.setVisibility(View.VISIBLE);
  }

  private void bindReportSubClick() {
    reportSubLayout.setOnClickListener(this);
  }

  private void showFlipperFirstPage() {
    flipper.setVisibility(View.VISIBLE);
    flipper.setDisplayedChild(0);
  }

  /**
   * Calling showGoods with isShown false hides the popup and ignores the empty strings.
   */
  private void hideGoods() {
    showGoods(false, "", "", "", "");

  }

  /**
   * In the callback, a() hands AppConfig.videoSource and AppConfig.restartPosition to player.b and
   * hides the loading view. b(float) copies its value into both currentSecond, which the ticker
   * reads in YouTube mode, and restartPosition.
   */
  private void bindYoutubePlayer(c player) {
    player.a(new a() {
      @Override
      public void a() {
        player.b(AppConfig.videoSource, AppConfig.restartPosition);
        rootView.findViewById(R.id.video_ishow_load).setVisibility(View.GONE);
      }

      @Override
      public void b(float v) {
        AppConfig.currentSecond = v;
        AppConfig.restartPosition = v;
      }

      @Override
      public void onError(int i) {

      }
    });
  }

  private boolean handleFlipTouch(View view, MotionEvent event) {

    return handleTouch(event);
  }

  /**
   * action is "check", "insert" or "delete". The result is kept in success and errorMessage for
   * onPostExecute.
   */
  public class FollowTask extends AsyncTask<String, Void, String> {
    public String errorMessage;
    public String action;
    public boolean success;

    public FollowTask(String action) {
      this.success = false;
      this.errorMessage = "";
      this.action = action;
    }

    @Override
    public String doInBackground(String... params) {

      try {
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(AppConfig.localApiUrl + getString(R.string.api_app_followlivehost));

        List nameValuePairs;
        nameValuePairs = new ArrayList();
        // Posts the user hash, the action and AppConfig.followId, which VideoInfoLoadTask sets to
        // the video owner's user id.
        nameValuePairs.add(new BasicNameValuePair("userhashcode", AppConfig.userHashcode));
        nameValuePairs.add(new BasicNameValuePair("type", action));
        nameValuePairs.add(new BasicNameValuePair("follow_id", AppConfig.followId));
        logError("FollowLivehostApi", nameValuePairs.toString());
        httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));

        HttpResponse httpResponse = null;
        httpResponse = httpclient.execute(httppost);


        String result = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);
        logError("FollowLivehostApi", result);
        JSONObject jobj = new JSONObject(result);

        this.success = jobj.getBoolean("status");

        if (!this.success) {
          this.errorMessage = jobj.getString("message");
        }
      } catch (Exception e) {
        // Any failure, including a network error or a missing JSON key, leaves success false.
        // errorMessage stays empty unless the server returned a message.
        logDebug("InputStream", e.getLocalizedMessage());
      }
      return null;
    }

    @Override
    public void onPostExecute(String result) {
      // A check only reports the server's current state: success means "1", anything else means
      // "0".
      if (this.action.equals("check")){
        followState = this.success ? "1" : "0";
      }else{
        // A failure with a server message shows a toast and leaves the button as it is. A failure
        // without a message still redraws the button with the unchanged state.
        if (!this.success) {
          if (!this.errorMessage.isEmpty()) {
            Toast.makeText(activity, this.errorMessage, Toast.LENGTH_LONG).show();
            return;
          }
        } else {
          // A successful insert or delete flips the state. For example, "0" and a successful
          // insert give "1", and the button then shows the already-following style.
          followState = followState.equals("0") ? "1" : "0";
        }
      }
      updateFollowButton();
    }
  }

  /**
   * Swaps the player container for the star layout while keeping the overlay pages visible.
   */
  public void showStarLayout() {
    playerContainer.setVisibility(View.GONE);
    starLayout.setVisibility(View.VISIBLE);
    flipper.setVisibility(View.VISIBLE);
  }

  /**
   * Hides the overlay and shows ReportFragment in the player container in place of the video
   * overlay.
   */
  public void showReport() {
    starLayout.setVisibility(View.GONE);
    flipper.setVisibility(View.GONE);
    playerContainer.setVisibility(View.VISIBLE);
    replaceFragment(new ReportFragment());
  }

  /**
   * Any value other than "0" is drawn as following.
   */
  public void updateFollowButton() {
    if (followState.equals("0")) {
      followButton.setText(getString(R.string.follow));
      followButton.setTextColor(activity.getResources().getColor(R.color.white_text));
      followButton.setBackground(getResources().getDrawable(R.drawable.round_black));
    } else {
      followButton.setText(getString(R.string.already_follow));
      followButton.setTextColor(activity.getResources().getColor(R.color.black_text));
      followButton.setBackground(getResources().getDrawable(R.drawable.round_white));
    }
  }

  /**
   * Recorded on ACTION_DOWN and compared with the ACTION_UP position in handleTouch.
   */
  public float touchDownX;
  public float touchDownY;

  /**
   * The null check lets this run even before initViews has looked up the flipper.
   */
  public void hideFlipper() {
    if (flipper != null) {
      flipper.setVisibility(View.GONE);
    }
  }

  /**
   * Runs connect() off the main thread. The listener callbacks arrive on the socket library's own
   * threads, so UI work inside them goes through runOnUiThread or reconnectHandler.
   */
  public class SocketTask extends AsyncTask<String, String, Void> {

    @Override
    public Void doInBackground(String... params) {
      WebSocketFactory factory = new WebSocketFactory();

      try {
        // A socket that is still connected and open is kept. Otherwise its listeners are removed
        // first, so closing it cannot trigger onDisconnected and start another reconnect.
        if (socket != null) {
          if (socketConnected && socket.isOpen()) {
            return null;
          }
          socket.clearListeners();
          socket.disconnect();
        }
        java.net.URI server = java.net.URI.create(System.getProperty("lorrevo.server", "http://127.0.0.1:8080"));
        // Only the host and port of the system property's URI are used, and the socket port is one
        // higher. A server URI on port 9000 gives a WebSocket URL ending in :9001.
        socket = factory.createSocket("ws://" + server.getHost() + ":" + (server.getPort() + 1));

        socket.addListener(new WebSocketAdapter() {
                   @Override
                   public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
                     logError("web2 socket", "connected");
                     // The reconnect loop is stopped as soon as the handshake succeeds, whichever
                     // attempt opened it.
                     socketConnected = true;
                     if (reconnectHandler != null) {
                       logError("reconnectHandler", "reconnectHandler close");
                       reconnectHandler.removeCallbacks(reconnectRunnable);
                     }
                   }


                   @Override
                   public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) {
                     logError("Disconnecting!", "Disconnecting");
                     socketConnected = false;
                     socketCloseCode = 1;
                     // A drop that onPause did not ask for schedules reconnectRunnable on
                     // reconnectHandler's thread.
                     if (!closing) {
                       logError("safeClose", closing+"");
                       reconnectHandler.post(reconnectRunnable);
                     }
                   }


                   @Override
                   public void onTextMessage(WebSocket websocket,
                                 String text) throws JSONException {


                     // Runs on the socket's reading thread. A message without "type" throws a
                     // JSONException out of this method before anything is shown.
                     JSONObject jobj = new JSONObject(text);
                     logError("web2", String.valueOf(jobj));
                     String type = jobj.getString("type");
                     JSONObject data = null;

                     if (jobj.has("data")) {
                       data = jobj.getJSONObject("data");
                     }
                     // Maps the message type to a code; unknown types stay at -1 and go to the
                     // default branch. data stays null when the message carries none.
                     int typeCode = -1;
                     switch (type) {
                       case "live_biditem":
                         typeCode = 1;
                         break;
                       case "live_host_biditem":
                         typeCode = 2;
                         break;
                       case "live_iteminfo":
                         typeCode = 3;
                         break;
                       case "live_host_text":
                         typeCode = 4;
                         break;
                       case "live_user_text":
                         typeCode = 5;
                         break;
                       case "live_host_item":
                         typeCode = 6;
                         break;
                       case "live_host_purchasing":
                         typeCode = 7;
                         break;
                       case "audience_count":
                         typeCode = 8;
                         break;
                       case "live_close":
                         typeCode = 9;
                         break;
                       case "live_emoji":
                         typeCode = 0;
                         break;
                     }
                     switch (typeCode) {
                       case 0:
                         // An emoji message plays the heart animation and reloads the chat on the
                         // UI thread.
                         LiveWatchFragment.this.getActivity().runOnUiThread(() -> onEmojiReceived());
                         break;
                       case 2:
                         break;
                       case 3:
                         // After adding the product line, this case has no break and falls into
                         // case 1, which only breaks.
                         String tmpMessage3 = LiveWatchFragment.this.getActivity().getString(R.string.get_product);
                         ChatFragment.getInstance().addMessageOnUi(tmpMessage3, tmpMessage3, "see product");
                       case 1:
                         break;
                       case 4:
                         String tmpMessage = LiveWatchFragment.this.getActivity().getString(R.string.stream_owner);
                         String tmpString = data.getString("text");
                         ChatFragment.getInstance().addMessageOnUi(tmpMessage, tmpString, "chat");
                         break;
                       case 5:
                         tmpMessage = data.getString("nickname");
                         tmpString = data.getString("text");
                         ChatFragment.getInstance().addMessageOnUi(tmpMessage, tmpString, "chat");
                         break;
                       case 8:
                         logError("live_user_text", "同步直播觀看人數");
                         try {
                           // Only the field is updated; nothing on screen is redrawn here.
                           viewCount = data.getString("count");
                         } catch (JSONException e1) {
                           e1.printStackTrace();
                         }
                         break;
                       case 6:
                         logError("live_host_item_push", "push item");
                         String item_id = "";
                         try {
                           item_id = data.getString("item_id");
                         } catch (JSONException e1) {
                           e1.printStackTrace();
                         }
                         // A pushed item with a readable id reloads the item list. ViewItemsTask
                         // then shows that item's popup.
                         if (!item_id.isEmpty()) {
                           new ViewItemsTask().execute(item_id);
                         }
                         break;
                       case 7:
                         logError("live_host_purchasing", "push purchasing item");
                         break;
                       case 9:
                         LiveWatchFragment.this.getActivity().runOnUiThread(() -> onStreamEnd());
                         break;
                       default:
                         break;
                     }
                   }
                 }
        );
        // connect() blocks until the handshake finishes or throws. The join message below is
        // therefore sent only on an open socket, and a failed connect skips it and lands in the
        // catch.
        socket.connect();

        JSONObject data = new JSONObject();
        // Names the host from the loaded video record, so VideoInfoLoadTask must have set
        // AppConfig.hostUsername before a socket is opened.
        data.put("host", AppConfig.hostUsername);
        JSONObject jobj = new JSONObject();
        jobj.put("type", "live_guest_link");
        jobj.put("data", data);

        sendMessage(jobj.toString());


      } catch (Exception e) {

        e.printStackTrace();

      }
      return null;
    }
  }

  /**
   * The null check skips the send when no socket has been created. Whether the socket is open is
   * not checked here.
   */
  public void sendMessage(String message) {
    if (socket != null) {
      socket.sendText(message);
    }
  }

  /**
   * Leaves the player by calling the player activity's back action 3000 ms after the toast.
   */
  private void onStreamEnd() {
    Toast.makeText(getActivity(), getString(R.string.stream_end), Toast.LENGTH_LONG).show();
    new Handler().postDelayed(() -> ActivityLorrevoPlayer.getInstance().onBackPressed(), 3000);
  }

  /**
   * Needs ChatFragment's heart layout to exist, because the animation uses it as its target view.
   */
  public void startPeriscope() {
    logError("web2","" +
        "1111");

    if (periscopeLayout != null) {
      logError("web2","" +
          "2222");
      periscopeLayout.setTargetView(ChatFragment.getInstance().heartLayout);
      periscopeLayout.showEmoji();
    }

  }
  /**
   * Asks the server to relay an emoji to the host's room. The local animation plays even without a
   * socket, but not when building the JSON fails.
   */
  public void sendEmojiRequest(){

    if (socket != null) {

      try {
        JSONObject data = new JSONObject();
        data.put("host", AppConfig.hostUsername);
        JSONObject jobj = new JSONObject();
        jobj.put("type", "live_emoji_request");
        jobj.put("data", data);

        sendMessage(jobj.toString());

      } catch (JSONException e1) {
        e1.printStackTrace();
        return;
      }

    }
    startPeriscope();
  }

  /**
   * Called on the UI thread for each emoji that arrives over the socket.
   */
  private void onEmojiReceived() {
    startPeriscope();
    ChatFragment.getInstance().loadChats();
  }

  /**
   * Decides everything on ACTION_UP from the distance to the ACTION_DOWN point. The order matters:
   * a vertical drag is handled first, then a tap, then a horizontal fling.
   */
  public boolean handleTouch(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN: {
        touchDownX = event.getX();
        touchDownY = event.getY();

        logError(logTag, "ACTION_DOWN=" + touchDownX);

        // Consuming ACTION_DOWN is what makes the framework deliver the matching ACTION_UP to this
        // listener.
        return true;
      }
      case MotionEvent.ACTION_UP: {
        float touchUpX = event.getX();
        float touchUpY = event.getY();
        logError(logTag, "ACTION_UP=" + touchUpX);

        // A vertical drag of 80 px or more only clears AppConfig.pipFlag and is consumed. For
        // example, down at y 1000 and up at y 1090 never turns the page.
        if (Math.abs(touchDownY - touchUpY) >= 80) {
          logError(logTag, "上往下滑動");
          AppConfig.pipFlag = "";
          return true;
        }

        // Less than 20 px of horizontal movement counts as a tap. Only taps by a replay viewer in
        // the vertical band from two thirds of the screen height to twice that height are
        // consumed.
        if (Math.abs(touchDownX - touchUpX) < 20) {
          // For a screen height of 1920, gapHeight is 1280, so taps with y from 1280 up to 2559
          // are handled.
          int gapHeight = AppConfig.screenHeight*2/3;


          if (!isHost && touchUpY >= gapHeight && touchUpY < gapHeight*2) {

            // While the shop sheet is open, the tap is consumed but the overlay stays.
            if (!VideoShopFragment.getInstance().sheetOpen) {
              flipper.setVisibility(View.GONE);
              if (!youtubeMode) {
                // Hides the overlay and passes the tap to the VideoView. The controller's
                // onShowCallback, set in initViews, brings the overlay back.
                videoView.onTouchEvent(event);
              } else {
                // The YouTube view has no such hook here, so the first overlay page comes back
                // after 5000 ms.
                new Handler().postDelayed(() -> showFlipperFirstPage(), 5000);
              }
            }
            return true;

          } else {
            return false;
          }
        }

        // Moving left goes from page 0 to page 1, and moving right goes back. For example, down at
        // x 500 and up at x 300 calls showNext when page 0 is shown.
        if (touchDownX > touchUpX) {
          //fling to left, to right view
          if (flipper.getDisplayedChild() == 1) {
            return false;
          }

          flipper.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.in_from_right));
          flipper.setOutAnimation(AnimationUtils.loadAnimation(activity, R.anim.out_from_left));
          flipper.showNext();

        }
        else {
          //fling to right, to left
          if (flipper.getDisplayedChild() == 0) {
            return false;
          }

          flipper.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.in_from_left));
          flipper.setOutAnimation(AnimationUtils.loadAnimation(activity, R.anim.out_from_right));
          flipper.showPrevious();

        }
        return true;
      }
    }
    // Events other than down and up are not consumed.
    return false;
  }

  /**
   * Handles clicks by view id. Ids not bound in initViews get here only when other code registers
   * this fragment as their listener.
   */
  @Override
  public void onClick(View v) {
    g.g.a.a.a.a(v);
    try {
      int pk = v.getId();
      if (pk == R.id.image_close) {
        // Releases the YouTube view when it is in use, then closes the hosting activity.
        finalize();
        activity.finish();
      } else if (pk == R.id.layout_goods) {
      } else if (pk == R.id.image_close_goods) {
        VideoShopFragment.getInstance().showSheet("");
      } else if (pk == R.id.img_star_close) {
        starLayout.setVisibility(View.GONE);
      } else if (pk == R.id.img_buy_back) {
      } else if (pk == R.id.layout_report_sub) {
        showReport();
      } else if (pk == R.id.image_dot3) {
        // Toggles the report menu and switches the tapped icon between the menu and close images.
        if (reportLayout.getVisibility() == View.VISIBLE) {
          reportLayout.setVisibility(View.GONE);
          ((ImageView) v).setImageResource(R.drawable.lorrevo_dot3);
        } else {
          reportLayout.setVisibility(View.VISIBLE);
          ((ImageView) v).setImageResource(R.drawable.white_close);
        }
      } else if (pk == R.id.layout_share) {
        // Records the share on the server and opens the share sheet with AppConfig.shareLink in
        // the same tap. The count update arrives later.
        new ShareCountTask("share").execute();
        AppUtils.shareText(activity, AppConfig.shareLink);

      } else if (pk == R.id.image_comment) {
        VideoShopFragment.getInstance().showSheet("comment");
      } else if (pk == R.id.image_product) {
        VideoShopFragment.getInstance().showSheet("goods");
      } else if (pk == R.id.layout_heart) {
        // Records the like and sends the emoji request. The heart layout's enabled state is
        // restored by ShareCountTask only on failure.
        new ShareCountTask("like").execute();
        sendEmojiRequest();
      } else if (pk == R.id.text_follow) {
        // The follow request is chosen from the current state: "0" inserts and anything else
        // deletes.
        new FollowTask(followState.equals("0") ? "insert":"delete").execute();
      } else if (pk == R.id.image_photo) {
        logError(logTag, "image_photo");
        // Clears the current item id, then tries to move the active player into
        // picture-in-picture.
        AppConfig.itemId = "0";
        switchPictureInPicture(true);
      }
    } finally {
      g.g.a.a.a.a();
    }

  }

  /**
   * Posts the video id once per view setup so the server can count the view. The reply is only
   * logged.
   */
  public class ViewCountTask extends AsyncTask<String, Void, String> {
    public Activity activity;
    public String vidIdp;

    public ViewCountTask(Activity activity, String vidIdp) {
      this.activity = activity;
      this.vidIdp = vidIdp;
    }

    @Override
    public String doInBackground(String... params) {
      try {
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(AppConfig.localApi30Url + this.activity.getResources().getString(R.string.api_app_updateViewCount));

        List nameValuePairs;
        nameValuePairs = new ArrayList();
        nameValuePairs.add(new BasicNameValuePair("vid_id", this.vidIdp));

        httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));

        HttpResponse httpResponse = null;
        httpResponse = httpclient.execute(httppost);
        String result = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);
        logError("UpdateViewCountApi:", result);
      } catch (Exception e) {
        logDebug("InputStream", e.getLocalizedMessage());
      }
      return null;
    }
  }

  /**
   * Reloads every item of the current video. The optional first parameter names an item whose
   * popup is shown when the reload finishes.
   */
  private class ViewItemsTask extends AsyncTask<String, Void, String> {
    public String itemId;

    public ViewItemsTask() {
      this.itemId = "";
    }

    @Override
    public String doInBackground(String... params) {

      if(params.length > 0 ) {
        itemId = params[0];
      }
      try {
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(AppConfig.localApiUrl + getString(R.string.api_app_viditem));

        List nameValuePairs;
        nameValuePairs = new ArrayList();

        nameValuePairs.add(new BasicNameValuePair("token", AppConfig.token));
        nameValuePairs.add(new BasicNameValuePair("vid_id", AppConfig.vidId));
        httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));

        HttpResponse httpResponse = null;
        httpResponse = httpclient.execute(httppost);
        String result = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);
        logError("VidItemApi", result);
        JSONObject jobj = new JSONObject(result);
        // Both lists are cleared before the status is read, so a failed reply leaves them empty.
        // The same happens when the request throws after this point.
        AppConfig.pushItems.clear();
        AppConfig.detailItems.clear();
        if (jobj.getBoolean("status") == true) {
          JSONArray jarray = jobj.getJSONArray("item");
          for (int i = 0; i < jarray.length(); i++) {
            JSONObject tmpObject = jarray.getJSONObject(i);
            AppConfig.detailItems.add(new DetailItem(tmpObject.getString("item_id"), tmpObject.getString("item_store_id"), tmpObject.getString("item_title"), tmpObject.getString("image_1"), tmpObject.getString("item_taxprice"), tmpObject.getString("item_special_price"), tmpObject.getString("viditem_starttime"), tmpObject.getString("viditem_endtime"), tmpObject.getString("viditem_push")));

            // An item flagged "1" is added to pushItems as a second object. It also stays in
            // detailItems.
            if (tmpObject.getString("viditem_push").equals("1")) {
              AppConfig.pushItems.add(new DetailItem(tmpObject.getString("item_id"), tmpObject.getString("item_store_id"), tmpObject.getString("item_title"), tmpObject.getString("image_1"), tmpObject.getString("item_taxprice"), tmpObject.getString("item_special_price"), tmpObject.getString("viditem_starttime"), tmpObject.getString("viditem_endtime"), tmpObject.getString("viditem_push")));
            }

          }
        }
      } catch (Exception e) {
        logDebug("InputStream", e.getLocalizedMessage());
      }
      return null;
    }

    @Override
    public void onPreExecute() {
      // Runs before the request, so itemsLoaded stays false for the whole time the lists are being
      // rebuilt.
      itemsLoaded = false;
    }

    @Override
    public void onPostExecute(String result) {
      // An id with no match in the new list shows nothing. The product count and itemsLoaded are
      // still updated.
      if (!itemId.isEmpty()) {
        for (int i = 0; i < AppConfig.detailItems.size(); i++) {
          DetailItem tmpItem = AppConfig.detailItems.get(i);
          if (tmpItem.id.equals(itemId)) {
            showGoods(true, tmpItem.subtitle, tmpItem.title, tmpItem.price, tmpItem.imageUrl);
            break;
          }
        }
      }
      ChatFragment.getInstance().setProductCount(AppConfig.detailItems.size());
      itemsLoaded = true;

    }
  }

  /**
   * Built when the fragment is constructed, before onCreateView. It moves slidingView by a full
   * screen width in 500 ms animations.
   */
  public SwipeListener gestureListener = new SwipeListener(activity) {
    @Override
    public void onSwipeDown() {
      Toast.makeText(LiveWatchFragment.this.activity, "bottom", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSwipeLeft() {
      Toast.makeText(LiveWatchFragment.this.activity, "left", Toast.LENGTH_SHORT).show();
      // slideOffset below zero means the view is already off to the left, so a second left swipe
      // does nothing.
      if (slideOffset < 0) {
        return;
      }
      // The touch listener is removed during the animation so swipes cannot start overlapping
      // animations. It is put back in onAnimationEnd.
      slidingView.setOnTouchListener(null);

      Animation animation = new TranslateAnimation(0, -AppConfig.screenWidth, 0, 0);
      animation.setDuration(500);
      animation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
          // Marks the view as slid away and hides the hint. The right swipe reverses both.
          slideOffset = -AppConfig.screenWidth;
          slidingView.setOnTouchListener(gestureListener);
          hintView.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
      });

      slidingView.startAnimation(animation);
    }

    @Override
    public void onSwipeRight() {

      Toast.makeText(LiveWatchFragment.this.activity, "right", Toast.LENGTH_SHORT).show();
      // Only a view that has been slid away can be brought back.
      if (slideOffset >= 0) {
        return;
      }
      slidingView.setOnTouchListener(null);

      Animation animation = new TranslateAnimation(-AppConfig.screenWidth, 0, 0, 0);
      animation.setDuration(500);
      animation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
          hintView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          slideOffset = 0;
          slidingView.setOnTouchListener(gestureListener);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
      });

      slidingView.startAnimation(animation);
    }

    @Override
    public void onSwipeUp() {
      Toast.makeText(LiveWatchFragment.this.activity, "top", Toast.LENGTH_SHORT).show();
    }
  };

  public ViewGroup slidingView;
  /**
   * 0 when slidingView is in place and minus the screen width after a left swipe.
   */
  public int slideOffset = 0;
  public TextView hintView;

  /**
   * Uses the fragment's class name as its tag and replaces whatever the player container holds,
   * with no back-stack entry.
   */
  public final void replaceFragment(Fragment fragment) {

    String backStateName = fragment.getClass().getName();
    String fragmentTag = backStateName;
    FragmentManager manager = getChildFragmentManager();
    manager.findFragmentByTag(backStateName);

    FragmentTransaction ft = manager.beginTransaction();
    ft.replace(R.id.player_linearlayout, fragment, fragmentTag);
    ft.commit();
  }

  /**
   * type is "show", "share" or "like". A "show" reads both counts; the other two send one event
   * and read back only that count.
   */
  public class ShareCountTask extends AsyncTask<String, Void, String> {
    public String errorMessage;
    public int shareCount = 0;
    public int likeCount = 0;
    public String type;

    public ShareCountTask(String type) {
      this.type = type;
      this.errorMessage = "";
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public String doInBackground(String... params) {

      try {
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = null;
        httppost = new HttpPost(AppConfig.localApi30Url + getString(R.string.api_app_vidshare_count));

        List nameValuePairs;
        nameValuePairs = new ArrayList();
        nameValuePairs.add(new BasicNameValuePair("type", this.type));
        nameValuePairs.add(new BasicNameValuePair("vid_id", AppConfig.vidId));
        logError("VidShareCountApi", nameValuePairs.toString());
        httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
        HttpResponse httpResponse = null;
        httpResponse = httpclient.execute(httppost);
        String result = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);
        logError("VidShareCountApi", result);
        JSONObject jobj = new JSONObject(result);
        if (jobj.getBoolean("status") == true) {
          // For "show", totalval is an object with both counts. For "share" and "like", it is a
          // single number.
          if (this.type.equals("show")) {
            JSONObject tmpObject = jobj.getJSONObject("totalval");
            if (tmpObject == null) {
              return null;
            }

            this.shareCount = tmpObject.getInt("sharecount");
            this.likeCount = tmpObject.getInt("likecount");
          } else {
            if (this.type.equals("share")) {
              this.shareCount = jobj.getInt("totalval");
            } else {
              this.likeCount = jobj.getInt("totalval");
            }
          }
        } else {
          // A false status keeps the server message, so onPostExecute takes the error branch and
          // leaves the counts as they are.
          this.errorMessage = jobj.getString("message");
        }
      } catch (Exception e) {
        logDebug("InputStream", e.getLocalizedMessage());
        // Exceptions also fill errorMessage. For example, a missing key or a network failure ends
        // up as the toast text.
        this.errorMessage = e.toString();
      }

      return null;
    }

    @Override
    public void onPostExecute(String result) {

      if (!this.errorMessage.isEmpty()) {
        Toast.makeText(activity, this.errorMessage, Toast.LENGTH_LONG).show();
        // The counts stay as they were; the tapped button is enabled again so it can be retried.
        if (this.type.equals("share")) {
          ChatFragment.getInstance().shareLayout.setEnabled(true);
        } else if (this.type.equals("like")) {
          ChatFragment.getInstance().heartLayout.setEnabled(true);
        }
      } else {
        // "show" updates both counts, and "share" or "like" updates only its own.
        if (this.type.equals("show") || this.type.equals("share")) {
          ChatFragment.getInstance().setShareCount(this.shareCount);
        }
        if (this.type.equals("show") || this.type.equals("like")) {
          ChatFragment.getInstance().setLikedCount(this.likeCount);
        }
      }
    }
  }

  /**
   * Loads one video record and its item list. It writes both to static AppConfig fields and to
   * fields of the outer fragment, then starts playback from onPostExecute.
   */
  public class VideoInfoLoadTask extends AsyncTask<String, Void, String> {
    public Activity activity;
    public String vidId;
    public String plugin;
    public boolean success;
    public String username;
    public String likeCount;
    public String straight;

    public VideoInfoLoadTask(Activity activity, String vidId, String plugin) {
      this.activity = activity;
      this.vidId = vidId;
      this.plugin = plugin;
    }

    @Override
    public String doInBackground(String... params) {
      try {
        logError("VidShopItemsApi:", "start");
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(AppConfig.localApi30Url + this.activity.getString(R.string.api_app_vidShopItems));

        List nameValuePairs;
        nameValuePairs = new ArrayList();
        nameValuePairs.add(new BasicNameValuePair("vid_id", this.vidId));
        nameValuePairs.add(new BasicNameValuePair("vid_plugin", this.plugin));

        httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));

        HttpResponse httpResponse = null;
        httpResponse = httpclient.execute(httppost);
        String result = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);
        logError("VidShopItemsApi:", result);
        JSONObject jobj = null;

        jobj = new JSONObject(result);
        JSONObject tmpObject;
        // Cleared before the status is read, so a failed load leaves no video info behind.
        AppConfig.videoInfos.clear();
        this.success = jobj.getBoolean("status");
        if (this.success) {
          JSONArray jarray = jobj.getJSONArray("video");

          // An empty video array counts as failure, so onPostExecute shows nothing.
          if (jarray.length() == 0) {
            success = false;
            return null;
          }

          // Only the first video in the array is used.
          tmpObject = jarray.getJSONObject(0);
          String vidId = tmpObject.getString("vid_id");
          AppConfig.videoTitle = tmpObject.getString("vid_title");
          userId = tmpObject.getString("vid_user_id");
          AppConfig.followId = userId;
          String vidThumbnail = tmpObject.getString("vid_thumbnail");
          // The field named likeCount holds vid_status here. onPostExecute treats "0" as a replay,
          // "1" as not started yet and "2" as live.
          likeCount = tmpObject.getString("vid_status");
          viewCount = tmpObject.getString("vid_views");
          AppConfig.videoType = tmpObject.getString("vid_type");

          String vidPlugin = tmpObject.getString("vid_plugin");
          AppConfig.videoLocation = tmpObject.getString("vid_location");
          // Html.fromHtml followed by toString turns the HTML description into plain text, with
          // tags removed and entities decoded.
          description = Html.fromHtml(tmpObject.getString("vid_desc")).
              toString();
          String userName = tmpObject.getString("profile_nickname");
          // The same username is kept on the task and in AppConfig.hostUsername. The socket join
          // and emoji messages send it as "host".
          AppConfig.hostUsername = username = tmpObject.getString("user_username");
          String vidReleaseDate = tmpObject.getString("vid_release");
          String vidlength = tmpObject.getString("vid_total_length");
          String vidStartTime = tmpObject.getString("vid_starttime");
          storeName = tmpObject.getString("store_name");
          AppConfig.profilePhoto = tmpObject.getString("profile_photo");
          String vidStoreId = tmpObject.getString("store_id");
          straight = tmpObject.getString("vid_straight");

          AppConfig.videoInfos.add(new VideoInfo(vidId, AppConfig.videoTitle, userId, vidThumbnail, likeCount, viewCount, AppConfig.videoType, vidPlugin, AppConfig.videoLocation, description, userName, username, vidReleaseDate, vidlength, vidStartTime, storeName, AppConfig.profilePhoto, vidStoreId, straight));

          AppConfig.goodsItems.clear();
          // AppConfig.itemCount starts at the number of items, and the ticker lowers it by one for
          // each popup.
          int itemCount = AppConfig.itemCount = jobj.getJSONArray("items").length();
          for (int i = 0; i < itemCount; i++) {
            tmpObject = jobj.getJSONArray("items").getJSONObject(i);
            logError(logTag, "tmpObject=" + tmpObject.toString());
            String viditem_user_id = tmpObject.getString("viditem_user_id");
            String viditem_item_id = tmpObject.getString("viditem_item_id");
            String viditem_starttime = tmpObject.getString("viditem_starttime");
            String viditem_endtime = tmpObject.getString("viditem_endtime");
            String viditem_push = tmpObject.getString("viditem_push");

            String item_title = tmpObject.getString("item_title");
            String item_special_price = tmpObject.getString("item_special_price");
            String item_taxprice = tmpObject.getString("item_taxprice");
            String item_image_1 = tmpObject.getString("image_1");

            // Ratings are optional in the reply and default to "0" when missing.
            String item_evaluates = tmpObject.has("item_evaluates") ? tmpObject.getString("item_evaluates") : "0";
            String item_evaluates_num = tmpObject.has("item_evaluates_num") ?  tmpObject.getString("item_evaluates_num") : "0";

            GoodsItem tmpGoodsItem = new GoodsItem(viditem_user_id, viditem_item_id, viditem_starttime, viditem_endtime, viditem_push, item_title, item_special_price, item_taxprice, item_image_1);
            tmpGoodsItem.setEvaluates(item_evaluates, item_evaluates_num);
            tmpGoodsItem.lorrevoId = tmpObject.getString("lorrevo_id");
            AppConfig.goodsItems.add(tmpGoodsItem);
          }

          // A trailing "powered" entry with empty fields is always appended after a successful
          // load. Product counts subtract it, and playVideo removes it from the ticker list.
          GoodsItem tmpGoodsItem = new GoodsItem("powered", "", "", "", "", "", "", "", "");
          AppConfig.goodsItems.add(tmpGoodsItem);
        }
      } catch (Exception e) {
        logDebug("InputStream", e.getLocalizedMessage());
      }
      return null;
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public void onPostExecute(String result) {
      // On failure the title, description and player are left as they were.
      if (this.success) {

        titleView.setText(AppConfig.videoTitle);
        descView.setText(description);

        // Minus one leaves out the trailing sentinel, so a video with 3 items shows 3.
        ChatFragment.getInstance().setProductCount(AppConfig.goodsItems.size() - 1);


        // Every video type other than the one literal shown here plays in the YouTube view.
        youtubeMode = !AppConfig.videoType.equals("ishowlife");

        logError(logTag, "in_status=" + likeCount);
        // Status "1" shows only the notice text and starts no player, socket or ticker.
        if (likeCount.equals("0")) {
          playVideo(false, straight);
        } else if (likeCount.equals("1")) {
          TextView liveLabel = (TextView) rootView.findViewById(R.id.text_live);
          liveLabel.setText(R.string.live_notice);

        } else if (likeCount.equals("2")) {
          playVideo(true, straight);
        }
      }
    }
  }

  /**
   * b is true for a live stream and false for a replay. It chooses between the socket and the item
   * ticker and is stored as isHost.
   */
  public void playVideo(boolean b, String straight) {
    isHost = b;
    final String vid_type = AppConfig.videoType;
    // An empty AppConfig.videoSource takes the location from the video record. A source set
    // earlier is kept and always plays in the VideoView.
    if (AppConfig.videoSource.isEmpty()) {
      AppConfig.videoSource = AppConfig.videoLocation;
    }else{
      youtubeMode = false;
    }
    if (!AppConfig.videoSource.isEmpty()) {

      // Cuts the source at the first "&". For example, "abc&t=10" becomes "abc". A source without
      // "&", or with "&" as its first character, is HTML-unescaped instead.
      int position = AppConfig.videoSource.indexOf("&");

      if (position > 0) {
        AppConfig.videoSource = AppConfig.videoSource.substring(0, position);

      } else {
        AppConfig.videoSource = Html.fromHtml(AppConfig.videoSource).toString();
      }
    }
    if (!AppConfig.profilePhoto.isEmpty()) {
      new BitmapLoadTask(photoButton).execute(AppConfig.profilePhoto);
    }

    if (youtubeMode) {
      youtubeView.setVisibility(View.VISIBLE);
      initYoutubePlayer();
    } else {
      videoView.setVisibility(View.VISIBLE);
      logError(logTag, "vid_straight=" + straight);
      if (straight.equals("1")) {
        videoView.setFitXY(true);
      }
      // Message 999 reaches messageHandler, which sets up the VideoView only if it has not already
      // loaded a video.
      messageHandler.sendEmptyMessage(999);
    }
    ChatFragment.getInstance().loadChats();
    if (b) {
      // Created before SocketTask runs, because onDisconnected posts the reconnect loop to this
      // handler.
      reconnectHandler = new Handler();
      new SocketTask().execute();
    } else {
      // Copying the list means the ticker's removals do not change AppConfig.goodsItems, which the
      // product counts still use.
      this.scheduledItems = new ArrayList<>(AppConfig.goodsItems);

      // drop the trailing "powered" entry
      if (AppConfig.goodsItems.size() >= 1) {
        // The sentinel's start time is an empty string, and the ticker's Float.parseFloat would
        // throw on it.
        this.scheduledItems.remove(AppConfig.goodsItems.size() - 1);
      }

      this.tickerHandler = new Handler();
      this.tickerHandler.postDelayed(this.tickerRunnable, 1000);
      this.rootView.findViewById(R.id.layout_live).setVisibility(View.GONE);

    }
    // Both tasks run for live and replay alike. They refresh the follow button and the share and
    // like counts.
    FollowTask checkTask = new FollowTask("check");
    checkTask.execute();
    new ShareCountTask("show").execute();

  }


  /**
   * With isShown false, only the arrow and the popup are hidden and the other arguments are
   * ignored. Each shown popup hides itself 2500 ms later.
   */
  public void showGoods(boolean isShown, String imageUrl, String title, String price, String prePrice) {
    if (!isShown) {
      popupArrow.setVisibility(View.INVISIBLE);
      goodsLayout.setVisibility(View.INVISIBLE);
      return;
    }
    popupArrow.setVisibility(View.VISIBLE);
    goodsLayout.setVisibility(View.VISIBLE);
    // The title goes in bold black and the formatted price in bold red on the next line;
    // Html.fromHtml below turns this markup into styled text.
    String text = "<font color=\"#000000\"><strong>" + title + "</strong></font>";
    text += "<br>";
    text += "<font color=\"#ff0000\"><strong>";
    text += AppUtils.formatPrice(price);
    text += "</strong></font>";
    goodsTitleView.setText(Html.fromHtml(text));
    goodsTitleView.postDelayed(() -> hideGoods(), 2500);
    priceView.setText(AppUtils.formatPrice(prePrice));
    // Sets the strike-through flag, so the price passed as prePrice is drawn struck through.
    priceView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    new BitmapLoadTask(goodsImageView).execute(imageUrl);

  }
  /**
   * Returns true only when the player activity actually entered picture-in-picture with the active
   * video view. Passing false just shows the overlay again and returns false.
   */
  public boolean switchPictureInPicture(boolean isPIP) {

    if (isPIP) {

      logError(logTag,"isYoutube="+youtubeMode+",video_ishow_view="+videoView);

      if (ActivityLorrevoPlayer.getInstance().enterPictureInPicture((youtubeMode) ? youtubeView : videoView)) {
        return true;
      }
    } else {
      if (flipper != null)
        flipper.setVisibility(View.VISIBLE);
    }
    return false;
  }

  /**
   * Created with the looper of the thread that constructs the fragment. onPause drops any pending
   * 999 message.
   */
  public Handler messageHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == 999) {
        if (!videoView.isVideoLoaded()) {
          showVideoView();
        }
      }
    }
  };

  /**
   * A live stream is set up with no media controller, and a replay gets mediaController.
   */
  public void showVideoView() {
    if (isHost) {
      AppUtils.setupVideo(videoView, this, null, AppConfig.videoSource);
    } else {
      AppUtils.setupVideo(videoView, this, mediaController, AppConfig.videoSource);
    }
  }

  /**
   * Stops the ticker and pending messages and, for a replay, saves the playback position. It then
   * marks the socket shutdown as intended before disconnecting.
   */
  @Override
  public void onPause() {
    super.onPause();

    logError(logTag, "onPause");
    if (tickerHandler != null){
      tickerHandler.removeCallbacks(tickerRunnable);
    }
    if (messageHandler!=null) {
      messageHandler.removeCallbacksAndMessages(null);
    }
    if (! isHost) {
      if (videoView != null) {

        int currentPos = videoView.getCurrentPosition();
        if (currentPos > 0) {
          // A position of 0 keeps the previously saved value, for example when playback has not
          // started yet.
          AppConfig.restartPosition = currentPos;
        }
        logError(logTag, "restartPosition="+AppConfig.restartPosition);
      }
    }
    if (socket != null) {
      closing = true;
      socket.disconnect();
    }
  }

  /**
   * The ticker is removed before being posted again, so a resume cannot leave two ticker chains
   * running.
   */
  @Override
  public void onResume() {
    super.onResume();

    logError(logTag, "onResume");
    // Reconnects only when onPause closed a socket that playVideo had set up for a live stream.
    if (closing && reconnectHandler != null) {
      closing = false;
      new SocketTask().execute();
    }
    if (tickerHandler != null) {
      tickerHandler.removeCallbacks(tickerRunnable);
      tickerHandler.postDelayed(tickerRunnable, 1000);
    }

  }

  /**
   * Also called directly by the close button. It releases the YouTube view only in YouTube mode
   * and only prints any error.
   */
  @Override
  public void finalize() {
    try {
      if (youtubeMode) {
        if (youtubeView != null) {
          youtubeView.release();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onBufferingStart(MediaPlayer mediaPlayer) {
    logDebug(logTag, "onBufferingStart UniversalVideoView callback");
  }

  @Override
  public void onBufferingEnd(MediaPlayer mediaPlayer) {
    logDebug(logTag, "onBufferingEnd UniversalVideoView callback");
  }

  /**
   * Hides the loading view once the VideoView is ready. The YouTube path hides the same view in
   * bindYoutubePlayer.
   */
  @Override
  public void onVideoReady(MediaPlayer mediaPlayer) {

    rootView.findViewById(R.id.video_ishow_load).setVisibility(View.GONE);
  }

  @Override
  public void onVideoStart(MediaPlayer mediaPlayer) {

  }

  @Override
  public void onFullscreen(boolean b) {

  }

  /**
   * The player object from youtubeView.a is passed to bindYoutubePlayer. Any exception from these
   * calls is only printed, which leaves the YouTube view without a bound player.
   */
  public void initYoutubePlayer() {
    try {
      youtubeView.a((c player) -> bindYoutubePlayer(player), true);
      youtubeView.getPlayerUIController().a(false);
      youtubeView.getPlayerUIController().c().dismiss();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
