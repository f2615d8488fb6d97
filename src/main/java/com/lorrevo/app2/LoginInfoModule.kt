/*
 * A React Native bridge module that gives JavaScript a snapshot of the stored login, onboarding
 * and wallet state. Each read of result reloads LoginInfoStore from the application context, then
 * copies its flags and strings into a fresh WritableNativeMap. getApp2LoginInfo hands that map to
 * the JS callback in error-first style. The map keys mix the private constants with literal
 * upper-case names, so JS must use exactly the strings written in result.
 */
package com.lorrevo.app2

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.module.annotations.ReactModule

@ReactModule(name = LoginInfoModule.NAME)
class LoginInfoModule(private val reactContext: ReactApplicationContext?) :
  ReactContextBaseJavaModule(reactContext) {

  /** A new map for each call: React Native consumes a native map once it is sent. */
  val result: WritableNativeMap get() = WritableNativeMap().apply {
    // An exception from load or any getter is only logged, so JS can receive a partly filled or
    // empty map instead of an error.
    try {
      // Runs before the getters are read. reactContext may be null, in which case null is passed
      // here.
      LoginInfoStore.load(reactContext?.applicationContext)

      putBoolean(IS_SHOW_TUTORIAL, LoginInfoStore.isShowTutorial)
      putBoolean(IS_LOGIN, LoginInfoStore.isLogin)
      putBoolean(IS_AUTO_LOGIN, LoginInfoStore.isAutoLogin)
      putString(READ_MESSAGE, LoginInfoStore.readMessage)
      putString(CONFIG_INFO, LoginInfoStore.configInfo)
      putString(TOKEN, LoginInfoStore.token)
      putString(MEMBER_PROFILE, LoginInfoStore.memberProfile)
      putString(FACEBOOK_USER, LoginInfoStore.facebookUser)
      putString("TOUCH_ID_TOKEN", LoginInfoStore.touchIdToken)
      putString("ENABLE_TOUCH_ID", LoginInfoStore.enableTouchId)
      putString("LOGIN_USER_LIST", LoginInfoStore.loginUserList)
      putString("FIRST_TIME_ONE_CLICK", LoginInfoStore.firstTimeOneClick)
      putString("FIRST_TIME_E_WALLET", LoginInfoStore.firstTimeEWallet)
      putString(INVITE_CODE, LoginInfoStore.inviteCode)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  @ReactMethod
  fun getApp2LoginInfo(cb: Callback) {
    try {
      // The first argument is null to signal success, and each read of result builds a new map.
      cb.invoke(null, result)
    } catch (e: Exception) {
      e.printStackTrace()
      // Reached only when creating the map or invoking cb throws outside result's own catch. The
      // error text comes first and no map is sent.
      cb.invoke(e.toString(), null)
    }
  }

  override fun getName(): String = NAME

  companion object {
    /**
     * The name JS uses to look up the module, shared by the annotation and getName.
     */
    const val NAME = "LoginInfoModule"

    private const val IS_SHOW_TUTORIAL = "IS_SHOW_TUTORIAL"

    private const val IS_LOGIN = "IS_LOGIN"

    private const val IS_AUTO_LOGIN = "IS_AUTO_LOGIN"

    private const val READ_MESSAGE = "READ_MESSAGE"

    private const val CONFIG_INFO = "CONFIG_INFO"

    private const val TOKEN = "TOKEN"

    //로그인 완료 멤버 정보
    private const val MEMBER_PROFILE = "MEMBER_PROFILE"

    //페이스북 유저 정보
    private const val FACEBOOK_USER = "FACEBOOK_USER"

    private const val TOUCH_ID_TOKEN = "touch_id_token"

    private const val ENABLE_TOUCH_ID = "enable_touch_id"

    private const val LOGIN_USER_LIST = "login_user_list"

    private const val FIRST_TIME_ONE_CLICK = "first_time_one_click"
    private const val FIRST_TIME_E_WALLET = "first_time_e_wallet"

    private const val INVITE_CODE = "INVITE_CODE"

  }
}
