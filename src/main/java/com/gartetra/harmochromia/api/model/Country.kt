/*
 * Holds a country's isocode and name; data class equality compares both fields.
 */
package com.gartetra.harmochromia.api.model

data class Country(val isocode: String, val name: String)
