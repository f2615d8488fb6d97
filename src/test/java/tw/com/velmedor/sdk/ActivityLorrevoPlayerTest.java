package tw.com.velmedor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import app.live.watch.ChatFragment;
import app.live.watch.LiveWatchFragment;
import app.live.watch.VideoShopFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import starts.ScreenPrinter;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityLorrevoPlayerTest {

    /** The activity as its manifest entry declares it (see the report: entry still to be added). */
    static Intent declarePlayer() {
        ActivityInfo info = new ActivityInfo();
        info.packageName = RuntimeEnvironment.getApplication().getPackageName();
        info.name = ActivityLorrevoPlayer.class.getName();
        info.theme = R.style.Theme_LorrevoPlayer;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);
        return new Intent().setComponent(new ComponentName(info.packageName, info.name));
    }

    @Test
    public void opensTheStreamWithItsChatAndSheet() throws Exception {
        Intent intent = declarePlayer().putExtra("vid_id", "101").putExtra("nickname", "mia");
        ActivityLorrevoPlayer activity = Robolectric.buildActivity(ActivityLorrevoPlayer.class, intent).setup().get();

        List<String> texts = ScreenPrinter.show(activity, "player");
        LiveWatchFragment watch = activity.playerController;
        assertNotNull(watch.rootView);
        assertEquals(View.VISIBLE, watch.flipper.getVisibility());
        assertNotNull(ChatFragment.getInstance().rootView);
        assertNotNull(VideoShopFragment.getInstance().rootView);
        assertTrue(texts.toString(), texts.contains("Follow"));
    }
}
