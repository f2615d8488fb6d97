/*
 * Holds two InnerItem values, one per side, both required.
 */
package com.gartetra.harmochromia.ui.data

data class TutorialDialogTopLayoutData(
    var leftItem : InnerItem,
    var rightItem : InnerItem
)
