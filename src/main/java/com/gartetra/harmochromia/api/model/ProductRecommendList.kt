/*
 * Pairs a season string with its list of recommended categories.
 */
package com.gartetra.harmochromia.api.model

data class ProductRecommendList(
    val season: String,
    val categories: ArrayList<Category>
)
