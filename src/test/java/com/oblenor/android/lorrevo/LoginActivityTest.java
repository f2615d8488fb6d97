/*
 * Drives LoginActivity under Robolectric against StandInServer by pressing its buttons and filling
 * its fields, then checks what the screen started, showed or stored. Each test builds a fresh
 * activity after starting the server. Results arrive off the main thread, so the tests poll with
 * until and idle the main looper before they assert. Sign-in outcomes are read from the static
 * Member fields and from GetJSON's session token. The password-reset test also reads the server's
 * outbox, and calls its login route directly to confirm that the new password works.
 */
package com.oblenor.android.lorrevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.oblenor.android.lorrevo.application.MyApplication;
import com.oblenor.android.lorrevo.function.GetJSON;
import com.oblenor.android.lorrevo.object.Member;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** LoginActivity's jobs against the stand-in server: sign in, register, skip, language, forgotten password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class LoginActivityTest {

    /**
     * Rebuilt by start before each test, so no test inherits another's screen state.
     */
    LoginActivity activity;

    @Before
    public void start() {
        // The server is started before the activity is built, so any request sent while the
        // activity is set up finds it running.
        StandInServer.start();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Polls the condition up to 1000 times, idling the main looper and sleeping 25 ms between
     * tries (about 25 seconds at most), so results posted back from other threads get to run. It
     * returns quietly when time runs out and leaves the following assertion to fail. The final
     * idle flushes anything posted after the last check.
     */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Polls with peek so that waiting does not consume the intent, then takes it with
     * getNextStartedActivity so that a later call cannot see the same intent again.
     */
    Intent loadingStarted() throws InterruptedException {
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void emailSignInOpensTheCatalogueLoading() throws Exception {
        activity.findViewById(R.id.button1).performClick();
        type(R.id.ed_login_name, "amy.chan@example.com");
        type(R.id.ed_login_password, "Passw0rd1");
        activity.findViewById(R.id.cf_login).performClick();

        // A successful sign-in is expected to start UpdatingAppActivity and to leave Member
        // holding the typed email and the same token GetJSON reports as its session token.
        assertEquals(UpdatingAppActivity.class.getName(), loadingStarted().getComponent().getClassName());
        assertTrue(Member.isLoggedIn());
        assertEquals("amy.chan@example.com", Member.email);
        assertEquals(GetJSON.sessionToken(), Member.token);
    }

    @Test
    public void wrongPasswordIsRefusedWithTheAttemptsLeft() throws Exception {
        activity.findViewById(R.id.button1).performClick();
        type(R.id.ed_login_name, "ben.wong@example.com");
        type(R.id.ed_login_password, "NotHisPassw0rd");
        activity.findViewById(R.id.cf_login).performClick();

        TextView remainder = activity.findViewById(R.id.tv_pw_remainder);
        // The wait needs both the remaining-attempts text and the error dialog, since either may
        // be shown first.
        until(() -> remainder.getText().length() > 0 && ShadowAlertDialog.getLatestAlertDialog() != null);
        // Exactly one wrong password has been sent at this point, and the expected count is 4.
        assertEquals("4 attempt(s) left", remainder.getText().toString());
        assertEquals(activity.getString(R.string.loginerror),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // No activity was started, so the refusal keeps the user on this screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void registrationRefusesAnEmptyEmailBeforeAsking() {
        // Only the user name is typed, with no email.
        activity.findViewById(R.id.button2).performClick();
        type(R.id.regusername, "Cat");
        activity.findViewById(R.id.confirm_reg).performClick();

        // The toast is checked right after the click with no waiting, so the empty email must be
        // caught before any request is made.
        assertEquals(activity.getString(R.string.msg_email_is_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registeringSignsTheNewMemberInAndOpensTheLoading() throws Exception {
        activity.findViewById(R.id.button2).performClick();
        type(R.id.regemail, "cat.lee@example.com");
        type(R.id.regusername, "Cat");
        type(R.id.regpassword, "Meow1234A");
        type(R.id.regconfirmed, "Meow1234A");
        ((android.widget.CheckBox) activity.findViewById(R.id.cb_t_and_c)).setChecked(true);
        activity.findViewById(R.id.confirm_reg).performClick();

        // Registering leads to the same loading screen as signing in, and Member now holds the new
        // email.
        assertEquals(UpdatingAppActivity.class.getName(), loadingStarted().getComponent().getClassName());
        assertTrue(Member.isLoggedIn());
        assertEquals("cat.lee@example.com", Member.email);
    }

    @Test
    public void skipOpensTheLoadingAsAGuest() throws Exception {
        activity.findViewById(R.id.button3).performClick();

        assertEquals(UpdatingAppActivity.class.getName(), loadingStarted().getComponent().getClassName());
        // The signed-out state is awaited separately after the intent appears, then asserted.
        until(() -> !Member.isLoggedIn());
        assertFalse(Member.isLoggedIn());
    }

    @Test
    public void traditionalChineseRestartsTheScreenInChinese() throws Exception {
        activity.findViewById(R.id.tv_tra_chinese).performClick();

        // Choosing Traditional Chinese starts LoginActivity itself again.
        Intent restart = loadingStarted();
        assertEquals(LoginActivity.class.getName(), restart.getComponent().getClassName());
        // The restart intent is used to build a second instance, whose button1 label is then
        // checked in the new language.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, restart).setup().get();
        assertEquals("登入", ((TextView) again.findViewById(R.id.button1)).getText().toString());
    }

    @Test
    public void forgottenPasswordIsResetWithTheEmailedCode() throws Exception {
        activity.findViewById(R.id.button1).performClick();
        activity.findViewById(R.id.confirm_for_forget_password).performClick();
        // getLatestDialog returns the most recently shown dialog, which here is the email prompt.
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.fp_email)).setText("ben.wong@example.com");
        ask.findViewById(R.id.da_enter_btn).performClick();

        // Waits for a dialog other than ask that also has an fp_email field; the code-entry dialog
        // reuses that field id.
        until(() -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().findViewById(R.id.fp_email) != null);
        // Reads the server's outbox for Ben and takes the code from its first message.
        JSONObject outbox = GetJSON.getJsonObject(StandInServer.start().url() + "/standin/outbox?to=ben.wong@example.com");
        String code = outbox.getJSONArray("messages").getJSONObject(0).getString("code");
        Dialog verify = ShadowDialog.getLatestDialog();
        ((EditText) verify.findViewById(R.id.fp_email)).setText(code);
        verify.findViewById(R.id.da_enter_btn).performClick();

        // The password-change dialog is recognised by its cp_pw field.
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.cp_pw) != null);
        Dialog change = ShadowDialog.getLatestDialog();
        ((EditText) change.findViewById(R.id.cp_pw)).setText("NewSecret9");
        ((EditText) change.findViewById(R.id.cp_confirm_pw)).setText("NewSecret9");
        change.findViewById(R.id.da_enter_btn).performClick();

        // The success dialog is matched by its message text, because an earlier alert dialog may
        // still be the latest one; String.valueOf keeps a null message from throwing.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Your password has been changed.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertEquals("Your password has been changed.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Logging in through the server's own route with the new password shows the change reached
        // the server and not only the screen.
        assertTrue(GetJSON.getJsonObject(StandInServer.start().url()
                + "/oblenor/auth/login?email=ben.wong@example.com&password=NewSecret9").getBoolean("success"));
    }
}
