package telvovex.parknshopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.VideoView;

import com.oblenor.android.lorrevo.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;
import starts.ScreenPrinter;
import telvovex.parknshopapp.Fragment.Home.HomeFragment;
import telvovex.parknshopapp.Fragment.Home.HomePresenter;
import telvovex.parknshopapp.Fragment.Tutorial.TutorialFragment;
import telvovex.parknshopapp.Watson.Fragment.Splash.WatsonSplashFragment;

/** The native shop app's start: StartupActivity, OneActivity, the splash's preload, then tutorial and home. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Before
    public void startServer() {
        StandInServer.start();
    }

    /** Launches StartupActivity and the OneActivity it opens, with the extras given to the app. */
    public static OneActivity launch(android.os.Bundle extras) {
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        Intent next = shadowOf(startup).getNextStartedActivity();
        assertEquals(OneActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(startup.isFinishing());
        if (extras != null) {
            next.putExtras(extras);
        }
        return Robolectric.buildActivity(OneActivity.class, next).setup().get();
    }

    /** Runs the main looper until the condition holds (the answers come from the server's threads). */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The splash's preload answers arrive (21 counted, the tips one per tab, and 13 more asked
     * again on a first run as no category tree is kept yet) and its video ends, as the host reports.
     */
    public static void finishSplash(OneActivity activity) throws InterruptedException {
        WatsonSplashFragment splash = (WatsonSplashFragment) activity.getCurrentFragment();
        waitFor(() -> splash.receivedResponseCount >= 34);
        VideoView video = (VideoView) activity.findViewById(R.id.video_view);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTheSplashThenTheTutorialThenHomeWithThePreloadedData() throws Exception {
        OneActivity activity = launch(null);
        assertTrue(activity.getCurrentFragment() instanceof WatsonSplashFragment);
        ScreenPrinter.show(activity, "telvovex-splash");

        finishSplash(activity);
        Fragment shown = activity.getCurrentFragment();
        assertTrue(shown instanceof TutorialFragment);
        ScreenPrinter.show(activity, "telvovex-tutorial");

        activity.findViewById(R.id.tutorial_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof HomeFragment);
        waitFor(() -> HomePresenter.menuAdapter.getItemCount() > 10);
        List<String> texts = ScreenPrinter.show(activity, "telvovex-home");
        assertTrue(texts.contains("Vitamin week"));
        assertTrue(texts.contains("Bold lips"));
    }
}
