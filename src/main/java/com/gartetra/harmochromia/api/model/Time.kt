/*
 * Pairs an hour and a minute as plain Ints, without range checks.
 */
package com.gartetra.harmochromia.api.model

data class Time(
    val hour: Int,
    val minute: Int
)
