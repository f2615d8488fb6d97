/*
 * Holds one store's details as read-only properties: nested Address, GeoPoint and OpeningHours
 * values, display strings and boolean flags. As a data class it gets value equality, copy and
 * component functions.
 */
package com.gartetra.harmochromia.api.model

data class Store(
    val address: Address,
    val displayName: String,
    val elabFastDelivery: Boolean,
    val elabPayCollect: Boolean,
    val elabStoreNumber: String,
    val familyMartStore: Boolean,
    val formattedDistance: String,
    val geoPoint: GeoPoint,
    val hiLifeStore: Boolean,
    val inStock: Boolean,
    val name: String,
    val okStore: Boolean,
    val openingHours: OpeningHours,
    val pickupExpressEligible: Boolean,
    val pickupInStoreAvailable: Boolean,
    val seoName: String,
    val watsonStore: Boolean
)
