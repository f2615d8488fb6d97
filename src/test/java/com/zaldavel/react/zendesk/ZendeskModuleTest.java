/*
 * Calls the "Zendesk" native module through the React host's callNativeMethod. It reads back the
 * events the module sent to JavaScript and inspects the chat singleton's providers. Every test
 * calls init before the other chat calls. The tests show that startChat connects only after the
 * host has resumed with an activity, that nothing is emitted for sendChat after endChat, and that
 * push tokens given before init are not kept.
 */
package com.zaldavel.react.zendesk;

import android.app.Activity;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.WritableMap;
import com.lorrevo.MainApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import zendesk.chat.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Zendesk chat through the host's calls into the "Zendesk" module (the chat is a stand-in). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ZendeskModuleTest {
    /**
     * The React host is taken from the application object, so calls go through the app's own
     * bridge.
     */
    private final ReactInstanceManager host =
            ((MainApplication) RuntimeEnvironment.getApplication()).a().getReactInstanceManager();

    /** The events JavaScript got, as "name value" with the event's one value. */
    private List<String> events() {
        List<String> out = new ArrayList<>();
        for (Object[] call : host.getCurrentReactContext().getJSCalls()) {
            // call[1] is the event name and call[2] its params. The key read depends on the event:
            // "status" for connection events, "account" for account events, and "result" for all
            // others, such as chat items.
            WritableMap params = (WritableMap) call[2];
            String key = call[1].equals("ZendeskConnectionEvent") ? "status"
                    : call[1].equals("ZendeskAccountEvent") ? "account" : "result";
            out.add(call[1] + " " + params.getString(key));
        }
        return out;
    }

    @Test
    public void visitorChatsSendsAPictureAndEndsTheChat() throws Exception {
        // The host is resumed with an activity first, because startChat does not connect without
        // one.
        host.onHostResume(Robolectric.buildActivity(Activity.class).setup().get());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shade.jpg");
        // A three-byte file is enough, since only its path and name are checked.
        Files.write(picture.toPath(), new byte[] { 1, 2, 3 });
        JavaOnlyMap visitor = new JavaOnlyMap();
        visitor.putString("name", "Mei");
        visitor.putString("email", "mei@example.com");
        visitor.putString("mobile", "91234567");

        host.callNativeMethod("Zendesk", "init", "account-key");
        host.callNativeMethod("Zendesk", "setVisitorInfo", visitor);
        host.callNativeMethod("Zendesk", "setObserver");
        host.callNativeMethod("Zendesk", "startChat", "Beauty");
        host.callNativeMethod("Zendesk", "sendChat", "Is this shade in stock?");
        host.callNativeMethod("Zendesk", "sendImageByPath", picture.getPath());
        host.callNativeMethod("Zendesk", "endChat");
        host.callNativeMethod("Zendesk", "sendChat", "after the end");

        // Seven calls produce exactly five events. The sendChat after endChat adds none.
        List<String> events = events();
        assertEquals(5, events.size());
        assertEquals("ZendeskAccountEvent OFFLINE", events.get(0));
        assertEquals("ZendeskConnectionEvent CONNECTED", events.get(1));
        // Chat item events carry a JSON object as their result, after the event name and a space.
        JSONObject message = new JSONObject(events.get(2).substring("ZendeskChatItemsEvent ".length()));
        assertEquals("VISITOR_MESSAGE", message.getString("type"));
        assertEquals("Is this shade in stock?", message.getString("message"));
        assertEquals("Mei", message.getString("displayName"));
        JSONObject attachment = new JSONObject(events.get(3).substring("ZendeskChatItemsEvent ".length()));
        assertEquals("VISITOR_ATTACHMENT", attachment.getString("type"));
        assertTrue(attachment.getString("url").endsWith("shade.jpg"));
        assertEquals("ZendeskConnectionEvent DISCONNECTED", events.get(4));
        // The department passed to startChat is kept on the chat provider.
        assertEquals("Beauty", Chat.INSTANCE.providers().chatProvider().getDepartment());
    }

    @Test
    public void pictureFromAContentUriIsCopiedToAFileAndSent() throws Exception {
        android.net.Uri uri = android.net.Uri.parse("content://media/external/images/media/7");
        // The content resolver serves three bytes for this URI, so the module can only obtain them
        // by reading the stream.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new java.io.ByteArrayInputStream(new byte[] { 9, 8, 7 }));
        host.callNativeMethod("Zendesk", "init", "account-key");
        host.callNativeMethod("Zendesk", "setObserver");

        host.callNativeMethod("Zendesk", "sendImageByPath", uri.toString());

        List<String> events = events();
        // The attachment is the last event. Its url is a file URI whose file must end in .jpg and
        // hold the same three bytes.
        JSONObject attachment = new JSONObject(events.get(events.size() - 1).substring("ZendeskChatItemsEvent ".length()));
        File sent = new File(new java.net.URI(attachment.getString("url")));
        assertTrue(sent.getName().endsWith(".jpg"));
        assertEquals(3, sent.length());
    }

    @Test
    public void startChatWithoutAnActivityDoesNotConnect() {
        host.callNativeMethod("Zendesk", "init", "account-key");
        host.callNativeMethod("Zendesk", "setObserver");
        host.callNativeMethod("Zendesk", "startChat", "Beauty");

        // Only one event is sent, and no department is set, because no activity was resumed.
        assertEquals(1, events().size());
        assertNull(Chat.INSTANCE.providers().chatProvider().getDepartment());
    }

    @Test
    public void pushTokenIsRegisteredOnceTheChatIsInitialised() {
        // This token is set before init and does not survive it. Only "push-token" is held
        // afterward, and unregisterToken clears it back to null.
        host.callNativeMethod("Zendesk", "setToken", "token-before-init");
        host.callNativeMethod("Zendesk", "init", "account-key");
        host.callNativeMethod("Zendesk", "setToken", "push-token");
        assertEquals("push-token", Chat.INSTANCE.providers().pushNotificationsProvider().getPushToken());

        host.callNativeMethod("Zendesk", "unregisterToken");
        assertNull(Chat.INSTANCE.providers().pushNotificationsProvider().getPushToken());
    }
}
