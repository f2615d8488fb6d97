/*
 * Holds one tag name, which may be null.
 */
package com.gartetra.harmochromia.api.model

data class Tag(val name: String?)
