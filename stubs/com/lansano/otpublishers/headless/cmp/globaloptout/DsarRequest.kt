// Stand-in for the OneTrust-style headless consent SDK (com.lansano.otpublishers, outside code, not served): a global
// opt-out (DSAR) request waiting to be submitted, as the SDK stores it.
package com.lansano.otpublishers.headless.cmp.globaloptout

data class DsarRequest(
    val id: String,
    val identifier: String,
    val purposes: List<String>,
    val attempts: Int = 0,
    val awaitingConsentLogging: Boolean = false,
    val previousWorkerId: String? = null,
    val workerId: String? = null,
    val hasLinkedCategories: Boolean = false,
    val consentPayload: String? = null,
    val isConsentLogged: Boolean = false,
    val fallbackMessage: String = "",
    val successMessage: String = "",
)
