/*
 * Pairs a name, mapped to the JSON key innerItemName, with an Int image value.
 */
package com.gartetra.harmochromia.ui.data

import com.google.gson.annotations.SerializedName

data class InnerItem(
    @SerializedName("innerItemName") var innerItemName: String? = "",
    var innerItemImage: Int? = 0
)
