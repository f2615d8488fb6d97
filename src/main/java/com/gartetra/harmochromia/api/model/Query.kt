/*
 * Wraps one string value, and data class equality compares only that value.
 */
package com.gartetra.harmochromia.api.model

data class Query(val value: String)
