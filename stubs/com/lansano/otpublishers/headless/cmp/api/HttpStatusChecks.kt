// Stand-in for the OneTrust-style headless consent SDK (com.lansano.otpublishers, outside code, not served): which
// HTTP statuses count as success.
package com.lansano.otpublishers.headless.cmp.api

object HttpStatusChecks {
    fun isSuccess(code: Int): Boolean = code in 200..299
}
