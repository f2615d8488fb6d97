/*
 * Holds a promotion's badge, tag and title, plus four flags saying which kinds of promotion apply.
 */
package com.gartetra.harmochromia.api.model

data class TopPromotion(
    val badge: Badge,
    val isEliteMemberPromotionFlag: Boolean,
    val isEstampPromotionFlag: Boolean,
    val isFlashSalePromotionFlag: Boolean,
    val isMemberPromotionFlag: Boolean,
    val tag: Tag,
    val title: String
)
