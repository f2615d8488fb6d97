/*
 * Lists eight eye options, and declaration order fixes each ordinal.
 */
package com.gartetra.harmochromia.models

enum class Eyes {
    Azure, Aqua, Green, Amber, Grey, Blue, Brown, Black
}
