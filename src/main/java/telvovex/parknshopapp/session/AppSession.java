package telvovex.parknshopapp.session;

import android.content.Context;

import com.orhanobut.hawk.Hawk;

/**
 * The signed-in member: the token the back end gave at sign-in and the member's id; empty when
 * nobody is signed in.
 */
public class AppSession {

    public static String getToken(Context context) {
        return Hawk.get("token", null);
    }

    public static User getUser() {
        return new User(Hawk.<String>get("uid", null));
    }

    public static class User {
        private final String uid;

        User(String uid) {
            this.uid = uid;
        }

        public String getUid() {
            return uid;
        }
    }
}
