/*
 * Describes one sort option by code and name, with a selected flag.
 */
package com.gartetra.harmochromia.api.model

data class Sort(
    val code: String,
    val name: String,
    val selected: Boolean
)
