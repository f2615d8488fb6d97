/*
 * Holds one product list payload: the current query, facets, pagination, category hierarchy, sort
 * options, spell-check strings and the products themselves.
 */
package com.gartetra.harmochromia.api.model

/**
 * The val references are fixed, but each ArrayList can still be changed after construction.
 */
data class ProductListResponse(
    val type: String,
    val currentQuery: CurrentQuery,
    val elabIsAdultOnly: Boolean,
    val elabIsFoundation: Boolean,
    val facets: ArrayList<Facet>,
    val freeTextSearch: String,
    val isNotExactMatchResult: Boolean,
    val pagination: Pagination,
    val productCategoryHierarchy: ProductCategoryHierarchy,
    val sorts: ArrayList<Sort>,
    val spellCheckList: ArrayList<String>,
    val products: ArrayList<Product>
)
