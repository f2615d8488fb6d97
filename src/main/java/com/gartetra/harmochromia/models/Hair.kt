/*
 * Lists eight hair options, and ordinals follow declaration order starting at Ash.
 */
package com.gartetra.harmochromia.models

enum class Hair {
    Ash, Platinum, Wheat, Red, GoldenBrown, DarkBrown, Grey, Black
}
