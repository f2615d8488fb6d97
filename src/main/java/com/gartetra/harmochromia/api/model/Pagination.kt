/*
 * Immutable page-position and result-count values for a paged listing.
 */
package com.gartetra.harmochromia.api.model

data class Pagination(
    val currentPage: Int,
    val pageSize: Int,
    val sort: String,
    val totalPages: Int,
    val totalResults: Int
)
