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
                return System.getProperty("lorrevo.server", "http://127.0.0.1:8080") + "/api/v2/shophk/"
        }
        val hybrisWebDomain: String get() {
            return System.getProperty("lorrevo.server", "http://127.0.0.1:8080") + "/api/v2/shophk/"
            }
        val hybrisMediaDomain: String get() {
            return System.getProperty("lorrevo.server", "http://127.0.0.1:8080") + "/"
        }
        val mtelDomain: String get() {

                return System.getProperty("lorrevo.server", "http://127.0.0.1:8080") + "/store/seahk/api/v1.0.0/"
            }


    }
}
