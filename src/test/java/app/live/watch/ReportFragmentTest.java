package app.live.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static tw.com.velmedor.sdk.PlayerTesting.waitUntil;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.gson.JsonObject;
import com.lorrevo.MainApplication;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.PlayerApi;
import standin.StandInServer;
import tw.com.velmedor.sdk.PlayerTesting;
import tw.com.velmedor.sdk.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ReportFragmentTest {
    StandInServer server;
    ReportFragment report;
    LiveWatchFragment watch;

    @Before
    public void openTheReport() throws Exception {
        server = PlayerTesting.startServer();
        // English so that the toast text asserted below matches.
        PlayerTesting.host().callNativeMethod("LiveStreaming", "setLanguage", "en", "en");
        watch = PlayerTesting.openPlayer("L1").playerController;
        ChatFragment chat = ChatFragment.getInstance();
        waitUntil(() -> chat.ready);

        chat.moreImage.performClick();
        assertEquals(View.VISIBLE, watch.reportLayout.getVisibility());
        PlayerTesting.idle(Duration.ofSeconds(5)); // the report entry takes taps after 5 s
        watch.reportSubLayout.performClick();
        // A zero idle runs the posted fragment transaction, so the new screen can be looked up.
        PlayerTesting.idle(Duration.ZERO);
        report = shown();
        waitUntil(() -> report.checkBoxes.size() == 5);
    }

    ReportFragment shown() {
        return (ReportFragment) watch.getChildFragmentManager().findFragmentByTag(ReportFragment.class.getName());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aReportWithAChosenReasonIsSent() throws Exception {
        // The fifth reason: the server records its report_type as "5" and the toast names it Fake
        // goods.
        report.checkBoxes.get(4).performClick();
        report.reasonInput.setText("Fake discount");
        // Apply only opens a confirmation; the report is sent when the dialog's positive button is
        // pressed.
        report.rootView.findViewById(R.id.text_apply).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // A sent report swaps page 1 for page 2 and shows a thank-you toast that names the chosen
        // reason.
        waitUntil(() -> report.page2Layout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, report.page1Layout.getVisibility());
        assertEquals("Thank you, we received your report (Fake goods)", ShadowToast.getTextOfLatestToast());
        // PlayerApi.reports reads what the server received; the first report carries the type, the
        // typed reason and the stream id.
        JsonObject sent = PlayerApi.reports(server).get(0).getAsJsonObject();
        assertEquals("5", sent.get("report_type").getAsString());
        assertEquals("Fake discount", sent.get("report_reason").getAsString());
        assertEquals("L1", sent.get("report_vid_id").getAsString());
    }

    @Test
    public void aReportClosedAndReopenedBeforeItsReasonsArriveListsThem() throws Exception {
        report.rootView.findViewById(R.id.img_report_close).performClick();
        synchronized (server) { // the server answers once this block is left
            watch.reportSubLayout.performClick();
            PlayerTesting.idle(Duration.ZERO); // this screen asks for its reasons
            shown().rootView.findViewById(R.id.img_report_close).performClick();
            watch.reportSubLayout.performClick(); // and gives way to a new one before they arrive
            PlayerTesting.idle(Duration.ZERO);
        }
        // The screen shown last must still fill its list when the delayed answers arrive, although
        // an earlier instance's request was pending.
        ReportFragment reopened = shown();
        waitUntil(() -> reopened.checkBoxes.size() == 5);
    }

    @Test
    public void aReportWhoseViewIsRebuiltBeforeItsReasonsArriveListsThemOnce() throws Exception {
        report.rootView.findViewById(R.id.img_report_close).performClick();
        ReportFragment reopened;
        synchronized (server) { // the server answers once this block is left
            watch.reportSubLayout.performClick();
            PlayerTesting.idle(Duration.ZERO); // this screen asks for its reasons
            reopened = shown();
            // and its view is built again before they arrive, as when its host detaches and attaches it
            watch.getChildFragmentManager().beginTransaction().detach(reopened).commitNow();
            // Detaching and attaching rebuilds the view of the same instance while its reasons
            // request is still open.
            watch.getChildFragmentManager().beginTransaction().attach(reopened).commitNow();
        }
        // The wait accepts 5 or more so that a doubled list still ends it. The sleep and idle then
        // give any second answer time to land before the exact count of 5 rules out duplicates.
        waitUntil(() -> reopened.checkBoxes.size() >= 5);
        Thread.sleep(1000);
        PlayerTesting.idle(Duration.ofSeconds(1));
        assertEquals(5, reopened.checkBoxes.size());
    }

    @Test
    public void noReasonChosenSendsNothing() throws Exception {
        // Apply with no box ticked: no confirmation dialog appears, page 1 stays and the server
        // receives no report.
        report.rootView.findViewById(R.id.text_apply).performClick();
        PlayerTesting.idle(Duration.ofSeconds(1));

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(View.VISIBLE, report.page1Layout.getVisibility());
        assertEquals(0, PlayerApi.reports(server).size());
    }
}
