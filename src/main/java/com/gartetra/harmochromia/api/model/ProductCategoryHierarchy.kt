/*
 * Describes a category tree: a root node whose children are recursively nested Category nodes.
 */
package com.gartetra.harmochromia.api.model

import java.util.ArrayList

data class ProductCategoryHierarchy(
    val code: String,
    val level: Int,
    val name: String,
    val subCategories: ArrayList<Category>
) {
    /**
     * Unlike the root, each nested node also carries a query string.
     */
    data class Category(
        val code: String,
        val level: Int,
        val name: String,
        val query: String,
        val subCategories: ArrayList<Category>
    )
}
