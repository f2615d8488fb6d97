/*
 * Keeps process-wide shared state and fixed base URLs in a companion object, so callers reach them
 * without an instance.
 */
package com.gartetra.harmochromia.utils

class CommonUtils {
    companion object {

        /**
         * Starts empty; any caller may add or replace entries, and nothing here clears it.
         */
        var colorResult:MutableMap<String, String> = mutableMapOf()

        // Domains
        val hybrisDomain: String get() {
                return "https://www10.shop.example/api/v2/shophk/"
        }
        val hybrisWebDomain: String get() {
            return "https://www.shop.example/api/v2/shophk/"
            }
        val hybrisMediaDomain: String get() {
            return "https://www10.shop.example/"
        }
        val mtelDomain: String get() {

                return "https://mapi.app.retail.example/store/seahk/api/v1.0.0/"
            }


    }
}
