/*
 * One week day's opening and closing times, a note, and closed and display flags.
 */
package com.gartetra.harmochromia.api.model

data class WeekDayOpening(
    val closingTime: Time,
    val openingTime: Time,
    val closed: Boolean,
    val forDisplayString: Boolean,
    val note: String,
    val weekDay: String
)
