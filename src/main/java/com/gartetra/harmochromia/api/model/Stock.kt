/*
 * Pairs a numeric stock level with a separate status string.
 */
package com.gartetra.harmochromia.api.model

data class Stock(
    val stockLevel: Int,
    val stockLevelStatus: String
)
