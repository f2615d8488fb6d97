/*
 * Carries optional message fields; every property defaults to null, so callers may supply any
 * subset by name.
 */
package com.gartetra.harmochromia.api.model

data class Data(
    val id: Int? = null,
    val category: String? = null,
    val messageCode: String? = null,
    val heading: String? = null,
    val message: String? = null,
    val buttonText: String? = null,
    val type: String? = null,
)
