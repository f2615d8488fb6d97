/*
 * Describes a facet by code, name, flags and priority, with two FacetValue lists: topValues and
 * values.
 */
package com.gartetra.harmochromia.api.model

data class Facet (
    val category: Boolean,
    val code: String,
    val multiSelect: Boolean,
    val name: String,
    val priority: Int,
    val topValues: ArrayList<FacetValue>,
    val values: ArrayList<FacetValue>,
    val visible: Boolean)
