package com.lorrevo.app2

import android.content.Context

/**
 * The login state that the app's previous native version ("App 2") kept in its "LoginInfo"
 * preferences, read by load so LoginInfoModule can hand it to JavaScript. Nothing stored reads as
 * logged out, no tutorial shown, and null texts.
 */
object LoginInfoStore {
    const val PREFERENCES = "LoginInfo"

    var isShowTutorial = false
    var isLogin = false
    var isAutoLogin = false
    var readMessage: String? = null
    var configInfo: String? = null
    var token: String? = null
    var memberProfile: String? = null
    var facebookUser: String? = null
    var touchIdToken: String? = null
    var enableTouchId: String? = null
    var loginUserList: String? = null
    var firstTimeOneClick: String? = null
    var firstTimeEWallet: String? = null
    var inviteCode: String? = null

    fun load(context: Context?) {
        val preferences = context!!.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        isShowTutorial = preferences.getBoolean("IS_SHOW_TUTORIAL", false)
        isLogin = preferences.getBoolean("IS_LOGIN", false)
        isAutoLogin = preferences.getBoolean("IS_AUTO_LOGIN", false)
        readMessage = preferences.getString("READ_MESSAGE", null)
        configInfo = preferences.getString("CONFIG_INFO", null)
        token = preferences.getString("TOKEN", null)
        memberProfile = preferences.getString("MEMBER_PROFILE", null)
        facebookUser = preferences.getString("FACEBOOK_USER", null)
        touchIdToken = preferences.getString("touch_id_token", null)
        enableTouchId = preferences.getString("enable_touch_id", null)
        loginUserList = preferences.getString("login_user_list", null)
        firstTimeOneClick = preferences.getString("first_time_one_click", null)
        firstTimeEWallet = preferences.getString("first_time_e_wallet", null)
        inviteCode = preferences.getString("INVITE_CODE", null)
    }
}
