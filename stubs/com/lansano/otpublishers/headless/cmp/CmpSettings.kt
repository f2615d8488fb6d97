// Stand-in for the OneTrust-style headless consent SDK (com.lansano.otpublishers, outside code, not served): the
// consent management settings. Its back end's URLs are taken onto the "lorrevo.server" setting
// (the same path under the stand-in server).
package com.lansano.otpublishers.headless.cmp

import java.net.URI

object CmpSettings {
    var isCmpEnabled: Boolean = true

    class Settings(val baseUrl: String)

    fun currentSettings(): Settings = Settings(System.getProperty("lorrevo.server", "http://127.0.0.1:8080"))

    fun buildUrl(settings: Settings, url: String): String {
        val uri = URI.create(url)
        return settings.baseUrl + uri.rawPath + (uri.rawQuery?.let { "?$it" } ?: "")
    }
}
