package com.gartetra.harmochromia.api.model

/**
 * The status fields the service answers carry beside their data.
 */
open class BaseStatus(
    val status: String? = null,
    val message: String? = null
)
