/*
 * Exposes Zendesk Chat to JavaScript as the native module "Zendesk". JS calls init with a key,
 * sets visitor info and department, connects, and sends text or image files through the chat
 * provider. setObserver starts three observers whose updates are forwarded as
 * "ZendeskConnectionEvent", "ZendeskChatItemsEvent" and "ZendeskAccountEvent" device events
 * through sendEvent. The three ObservationScope fields hold the live subscriptions.
 * unRegisterAllObserver cancels and clears them, and a successful endChat runs it after
 * disconnecting and clearing the SDK cache. All chat calls go through the shared Chat.INSTANCE
 * object.
 */
package com.zaldavel.react.zendesk;

import android.net.Uri;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import zendesk.chat.Account;
import zendesk.chat.AccountStatus;
import zendesk.chat.Chat;
import zendesk.chat.ChatLog;
import zendesk.chat.ChatParticipant;
import zendesk.chat.ChatState;
import zendesk.chat.ConnectionStatus;
import zendesk.chat.DeliveryStatus;
import zendesk.chat.ObservationScope;
import zendesk.chat.Observer;
import zendesk.chat.Providers;
import zendesk.chat.PushNotificationsProvider;
import zendesk.chat.VisitorInfo;

public class ZendeskModule extends ReactContextBaseJavaModule {
    private ObservationScope connectionObservationScope;
    private ObservationScope accountObservationScope;
    private ObservationScope chatObservationScope;
    private final ReactApplicationContext reactContext;
    private final Gson gson = new Gson();

    @Override
    public String getName() {
        return "Zendesk";
    }

    public ZendeskModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @ReactMethod
    public void init(String key) {
        // The other methods reach the SDK through Chat.INSTANCE.providers(). Only setToken and
        // unregisterToken check that result for null, so init has to run before the rest.
        Chat.INSTANCE.init(getReactApplicationContext(), key);
    }

    @ReactMethod
    public void sendChat(String message) {
        Chat.INSTANCE.providers().chatProvider().sendMessage(message);
    }

    @ReactMethod
    public void sendImageByPath(String imagePath) {
        Uri myUri = null;
        try {
            myUri = Uri.parse(imagePath);
            if ("content".equals(myUri.getScheme())) {
                // A content URI has no usable file path, so its bytes are copied into a new
                // temporary ".jpg" file and that copy is sent.
                InputStream in = getReactApplicationContext().getContentResolver().openInputStream(myUri);
                File tmpFile = File.createTempFile("tmp", ".jpg");
                org.apache.commons.io.FileUtils.copyInputStreamToFile(in, tmpFile);
                Chat.INSTANCE.providers().chatProvider().sendFile(tmpFile, null);
            } else {
                File file = new File(myUri.getPath());
                Chat.INSTANCE.providers().chatProvider().sendFile(file, null);
            }
        } catch (Exception e) {
            // Every failure, including a missing stream or I/O error, is only logged and nothing
            // reaches JS. String.valueOf turns a null message into "null".
            Log.e("sendImageByPath", String.valueOf(e.getMessage()), e);
        }

    }

    @ReactMethod
    public void startChat(String department) {
        // With no foreground activity the call does nothing at all: no department is set and no
        // connection is made.
        if (getCurrentActivity() == null) {
            return;
        }

        // The department is set before connect is called, with no completion callback.
        Chat.INSTANCE.providers().chatProvider().setDepartment(department, null);
        Chat.INSTANCE.providers().connectionProvider().connect();
    }

    @ReactMethod
    public void setVisitorInfo(ReadableMap visitor) {
        Chat.INSTANCE.providers().profileProvider().setVisitorInfo(VisitorInfo.builder()
                .withPhoneNumber(visitor.getString("mobile"))
                .withEmail(visitor.getString("email"))
                .withName(visitor.getString("name"))
                .build(), null);

    }

    @ReactMethod
    public void endChat() {
        // Teardown happens only in onSuccess. If ending fails, onError is empty, so the
        // connection, cache and observers all stay as they were.
        Chat.INSTANCE.providers().chatProvider().endChat(new ZendeskCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                Chat.INSTANCE.providers().connectionProvider().disconnect();
                Chat.INSTANCE.clearCache();
                unRegisterAllObserver();
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
            }
        });
    }

    private void setAccountObserver() {
        accountObservationScope = new ObservationScope();

        Chat.INSTANCE.providers().accountProvider().observeAccount(accountObservationScope, new Observer<Account>() {
            @Override
            public void update(Account account) {
                WritableMap params = Arguments.createMap();
                String tempStatus = "OFFLINE";

                // Any status other than ONLINE is reported as "OFFLINE".
                if (account.getStatus() == AccountStatus.ONLINE) {
                    tempStatus = "ONLINE";
                }

                params.putString("account", tempStatus);
                sendEvent(getReactApplicationContext(), "ZendeskAccountEvent", params);
            }
        });
    }

    private void setChatItemObserver() {
        chatObservationScope = new ObservationScope();

        Chat.INSTANCE.providers().chatProvider().observeChatState(chatObservationScope, new Observer<ChatState>() {
            @Override
            public void update(ChatState updatedChatState) {
                List<ChatLog> chatLogs = updatedChatState.getChatLogs();
                // Each state update carries the whole log, but only its last entry is examined. An
                // empty log emits nothing.
                if (chatLogs.size() > 0) {

                    ChatLog chatLog = chatLogs.get(chatLogs.size() - 1);
                    try {
                        ChatParticipant participant = chatLog.getChatParticipant();
                        // System and trigger entries are never forwarded to JS.
                        if (participant == ChatParticipant.SYSTEM || participant == ChatParticipant.TRIGGER) {
                            return;
                        }

                        boolean isVisitor = (participant == ChatParticipant.VISITOR);
                        // Entry types other than message and attachment map to "" and are dropped
                        // just below.
                        String eventType = getEventType(chatLog.getType(), isVisitor);

                        if (eventType == "") {
                            return;
                        }

                        JSONObject json = new JSONObject();
                        json.put("id", chatLog.getId());
                        json.put("timestamp", chatLog.getCreatedTimestamp());
                        json.put("nickname", chatLog.getNick());
                        json.put("displayName", chatLog.getDisplayName());
                        json.put("type", eventType);

                        if (chatLog instanceof ChatLog.Message) {
                            ChatLog.Message tempLog = (ChatLog.Message) chatLog;
                            json.put("message", tempLog.getMessage());
                        }
                        if (chatLog instanceof ChatLog.AttachmentMessage) {
                            // An attachment is emitted only once its delivery status is DELIVERED.
                            // Updates that arrive while it is still pending produce no event.
                            if (chatLog.getDeliveryStatus() != DeliveryStatus.DELIVERED) {
                                return;
                            }

                            ChatLog.AttachmentMessage tempLog = (ChatLog.AttachmentMessage) chatLog;
                            json.put("url", tempLog.getAttachment().getUrl());
                            // The whole attachment log is serialised with Gson and added as the
                            // "obj" string next to its URL.
                            json.put("obj", gson.toJson(tempLog));
                        }

                        gson.toJson(json);

                        WritableMap params = Arguments.createMap();
                        // The payload reaches JS as a JSON string under "result", for example
                        // {"id":…,"type":"AGENT_MESSAGE","message":"hi"}, so the JS side must
                        // parse it.
                        params.putString("result", json.toString());

                        sendEvent(getReactApplicationContext(), "ZendeskChatItemsEvent", params);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Starts the connection, chat-item and account observers. They are cancelled after a
     * successful endChat, and any running ones are replaced when this is called again.
     */
    @ReactMethod
    public void setObserver() {
        // Cancelling first keeps a repeated call from leaving two observers that would each emit
        // every event twice.
        unRegisterAllObserver();
        setConnection();
        setChatItemObserver();
        setAccountObserver();
    }

    @ReactMethod
    public void setToken(String token) {
        Providers provider = Chat.INSTANCE.providers();
        // Returns silently when no providers or push provider is available, so JS gets no signal
        // that registration was skipped.
        if (provider == null) {
            return;
        }
        PushNotificationsProvider notificationsProvider = provider.pushNotificationsProvider();
        if (notificationsProvider == null) {
            return; // no notifications provider
        }
        notificationsProvider.registerPushToken(token);
    }

    @ReactMethod
    public void unregisterToken() {
        Providers provider = Chat.INSTANCE.providers();
        if (provider == null) {
            return;
        }
        PushNotificationsProvider notificationsProvider = provider.pushNotificationsProvider();
        if (notificationsProvider == null) {
            return; // no notifications provider
        }
        notificationsProvider.unregisterPushToken();
    }

    private void setConnection() {
        connectionObservationScope = new ObservationScope();

        Chat.INSTANCE.providers().connectionProvider().observeConnectionStatus(connectionObservationScope, new Observer<ConnectionStatus>() {
            @Override
            public void update(ConnectionStatus connectionStatus) {
                WritableMap params = Arguments.createMap();
                // The ConnectionStatus enum constant's name is sent as the "status" string.
                params.putString("status", connectionStatus.toString());
                sendEvent(getReactApplicationContext(), "ZendeskConnectionEvent", params);
            }
        });
    }

    private void unRegisterAllObserver() {
        // Each scope is set to null after it is cancelled, so calling this again, or before any
        // observer exists, is harmless.
        if (connectionObservationScope != null) {
            connectionObservationScope.cancel();
            connectionObservationScope = null;
        }

        if (accountObservationScope != null) {
            accountObservationScope.cancel();
            accountObservationScope = null;
        }

        if (chatObservationScope != null) {
            chatObservationScope.cancel();
            chatObservationScope = null;
        }

    }

    private void sendEvent(ReactContext reactContext, String eventName, WritableMap params) {
        // Emits on the shared RCTDeviceEventEmitter, so any JS listener registered for eventName
        // receives params.
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    private String getEventType(ChatLog.Type type, Boolean isVisitor) {

        String result = "";

        // Sender and type pick the label. For example, MESSAGE from an agent gives "AGENT_MESSAGE"
        // and ATTACHMENT_MESSAGE from the visitor gives "VISITOR_ATTACHMENT". Any other type
        // leaves the result as "".
        switch (type) {
            case MESSAGE:
                result = "VISITOR_MESSAGE";
                if (!isVisitor) {
                    result = "AGENT_MESSAGE";
                }
                break;
            case ATTACHMENT_MESSAGE:
                result = "VISITOR_ATTACHMENT";
                if (!isVisitor) {
                    result = "AGENT_ATTACHMENT";
                }
                break;
        }

        return result;

    }


}
