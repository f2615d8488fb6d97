/*
 * Pairs a Query with a URL string as one immutable value.
 */
package com.gartetra.harmochromia.api.model

data class CurrentQuery (val query: Query, val url: String)
