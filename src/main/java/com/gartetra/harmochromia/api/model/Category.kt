/*
 * Holds a category name, a ranking flag and a list of products, each carrying an integer sequence
 * value.
 */
package com.gartetra.harmochromia.api.model

data class Category (
        val category: String,
        val isShowRanking: Boolean,
        val products: ArrayList<Product>){

    data class Product (
            val hybrisProductCode: String,
            val hybrisProductName: String,
            val sequence: Int)
}
