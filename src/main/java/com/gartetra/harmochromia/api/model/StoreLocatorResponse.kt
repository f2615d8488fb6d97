/*
 * Wraps a list of Store results with bounding-box and source coordinates as Doubles.
 */
package com.gartetra.harmochromia.api.model

import java.util.ArrayList

data class StoreLocatorResponse(
    val boundEastLongitude: Double,
    val boundNorthLatitude: Double,
    val boundSouthLatitude: Double,
    val boundWestLongitude: Double,
    val pagination: Pagination,
    val sourceLatitude: Double,
    val sourceLongitude: Double,
    val stores: ArrayList<Store>
) {
    /**
     * Holds the page counters for that list as plain Ints, with no range checks.
     */
    data class Pagination(
        val currentPage: Int,
        val pageSize: Int,
        val totalPages: Int,
        val totalResults: Int
    )
}
