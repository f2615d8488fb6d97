/*
 * Holds brand fields plus an optional nested category.
 */
package com.gartetra.harmochromia.api.model

data class MasterBrand(
    val abrand: Boolean,
    val brandUrl: String,
    val code: String,
    val name: String,
    val category: Category?
) {
    /**
     * Not a data class, so equality compares references rather than field values.
     */
    class Category(
        val code: String,
        val name: String,
        val url: String
    )
}
