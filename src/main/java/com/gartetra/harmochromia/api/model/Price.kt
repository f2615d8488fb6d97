/*
 * Holds a numeric price as a Double, with optional preformatted display text.
 */
package com.gartetra.harmochromia.api.model

data class Price(
    val currencyIso: String,
    val formattedValue: String?,
    val priceType: String,
    val value: Double
)
