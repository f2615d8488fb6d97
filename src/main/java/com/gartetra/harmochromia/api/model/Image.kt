/*
 * Holds one image's metadata; url alone may be null.
 */
package com.gartetra.harmochromia.api.model

data class Image(
    val altText: String,
    val format: String,
    val imageType: String,
    val qualifier: String,
    val url: String?
)
