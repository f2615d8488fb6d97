package telvovex.parknshopapp.session;

import android.content.Context;

import com.orhanobut.hawk.Hawk;

import telvovex.parknshopapp.Model.MemberProfile;

/**
 * The signed-in member: the token the back end gave at sign-in and the member's id; empty when
 * nobody is signed in.
 */
public class AppSession {
    private static final AppSession instance = new AppSession();
    private static MemberProfile memberProfile;
    private static int filterIndex = -1;
    private static String searchKeyword = "";

    /** The one session; getInstance, get and getAccount are its names in the screens. */
    public static AppSession getInstance() {
        return instance;
    }

    public static AppSession get() {
        return instance;
    }

    public static AppSession getAccount() {
        return instance;
    }

    /** The signed-in member's profile as the back end last sent it; null before that. */
    public static MemberProfile getMemberProfile() {
        return memberProfile;
    }

    public static void setMemberProfile(MemberProfile profile) {
        memberProfile = profile;
    }

    /** getProfile/setProfile and getMemberPreferences: the same profile under other names. */
    public static MemberProfile getProfile() {
        return memberProfile;
    }

    public static void setProfile(MemberProfile profile) {
        setMemberProfile(profile);
    }

    public static MemberProfile getMemberPreferences() {
        return memberProfile;
    }

    /** The product list's chosen filter and search words, reset when a list opens afresh. */
    public static void setFilterIndex(int index) {
        filterIndex = index;
    }

    public static void setSearchKeyword(String keyword) {
        searchKeyword = keyword;
    }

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
