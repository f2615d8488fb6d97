/*
 * Carries nested string maps, from outer key through inner key to text, and extends BaseStatus.
 */
package com.gartetra.harmochromia.api.model

data class Translation(
    val data: Map<String, Map<String, String>>
) : com.gartetra.harmochromia.api.model.BaseStatus()
