/*
 * Badge model whose image is typed Any, so readers must check its runtime type.
 */
package com.gartetra.harmochromia.api.model

data class Badge(val image: Any)
