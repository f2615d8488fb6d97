package app.common;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import app.store.adapter.CommentItem;
import app.store.adapter.DetailItem;
import app.store.adapter.GoodsItem;
import app.store.adapter.ProductInfo;
import app.store.adapter.VideoInfo;

/**
 * The player's shared state: the host's settings (read from the start intent by
 * ActivityLorrevoPlayer, or set by the host before it starts the player), the stream being
 * watched and the lists the screens show.
 */
public class AppConfig {
    public static boolean debug = true;

    // set by the host app
    public static Context appContext;
    /** Action of the broadcasts the player sends to its host (AppUtils.sendDataBroadcast). */
    public static String broadcastAction = "tw.com.velmedor.sdk.PLAYER_EVENT";
    public static String language = "";
    public static String language2 = "";

    // read from the start intent
    public static Activity playerActivity;
    public static String action;
    public static String localApiUrl;
    public static String localApi30Url;
    public static String token = "";
    public static String userHashcode = "";
    public static String nickname = "";
    public static String shareLink = "";
    public static String vidId;
    public static String vidPlugin = "1";
    public static String vidLocation = "";

    // the stream
    public static String videoTitle = "";
    public static String videoType = "";
    public static String videoLocation = "";
    public static String videoSource = "";
    public static String hostUsername = "";
    public static String profilePhoto = "";
    public static String followId = "";
    public static String itemId = "0";
    public static String streamId = "";
    public static String streamOwnerId = "";
    public static String pipFlag = "";
    public static ArrayList<VideoInfo> videoInfos = new ArrayList<>();

    // playback
    public static float currentSecond;
    public static float currentPosition;
    public static float restartPosition;
    public static float startSeconds;
    public static int savedVideoPosition;
    public static int playbackProgress;

    // screen
    public static int screenWidth;
    public static int screenHeight;
    public static int halfHeight;
    public static int halfScreenHeight;

    // goods, chat and comments
    public static ArrayList<GoodsItem> goodsItems = new ArrayList<>();
    public static ArrayList<GoodsItem> goodsList = new ArrayList<>();
    public static ArrayList<GoodsItem> shopItemsCache = new ArrayList<>();
    public static ArrayList<DetailItem> detailItems = new ArrayList<>();
    public static ArrayList<DetailItem> pushItems = new ArrayList<>();
    public static ArrayList<ProductInfo> chatList = new ArrayList<>();
    public static ArrayList<CommentItem> commentList = new ArrayList<>();
    public static int itemCount;
    public static int goodsCount;
    public static int likedCount;
}
