/*
 * One facet option: its code, name, count, selected flag and its own Query.
 */
package com.gartetra.harmochromia.api.model

data class FacetValue(
        val code: String,
        val count: Int,
        val name: String,
        val query: Query,
        val selected: Boolean)
