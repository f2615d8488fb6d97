/*
 * Theme title, read from the JSON key tutorialThemeTitle, with a nullable InnerItem list that
 * starts empty.
 */
package com.gartetra.harmochromia.ui.data

import com.google.gson.annotations.SerializedName

data class TutorialItem(
    @SerializedName("tutorialThemeTitle") var tutorialThemeTitle : String? = "",
    var innerItemLIst : MutableList<InnerItem>? = mutableListOf()
)
