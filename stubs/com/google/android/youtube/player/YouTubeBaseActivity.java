// Stand-in for the YouTube Android Player API (a vendor jar no registry serves; the player needs the
// YouTube app): its classes under the shortened names the code calls. YouTubeBaseActivity: the activity a YouTubePlayerView lives in.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
