/*
 * Wraps one ProductRecommendList as data and extends BaseStatus through its no-argument
 * constructor.
 */
package com.gartetra.harmochromia.api.model

data class ProductRecommendListResponse(
    val data: ProductRecommendList
): BaseStatus()
