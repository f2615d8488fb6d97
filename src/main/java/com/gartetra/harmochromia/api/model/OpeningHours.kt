/*
 * Groups a location's opening-time lists; only the weekday list is typed, while the other lists
 * hold Any.
 */
package com.gartetra.harmochromia.api.model

import java.util.ArrayList

data class OpeningHours(
    val code: String,
    val name: String,
    val pharmacyOpeningList: ArrayList<Any>,
    val serviceOpeningList: ArrayList<Any>,
    val specialDayOpeningList: ArrayList<Any>,
    val weekDayOpeningList: ArrayList<WeekDayOpening>
)
