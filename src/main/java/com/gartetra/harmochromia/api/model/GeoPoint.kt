/*
 * Holds a latitude and longitude pair as two doubles, and equality compares both values.
 */
package com.gartetra.harmochromia.api.model

data class GeoPoint(
    val latitude: Double,
    val longitude: Double
)
