/*
 * Immutable value pairing a code with an integer level and a name.
 */
package com.gartetra.harmochromia.api.model

data class CategoryNameLevel (val code: String, val level: Int, val name: String)
