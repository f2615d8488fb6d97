/*
 * Message response holding a Data list, empty by default, and extending BaseStatus.
 */
package com.gartetra.harmochromia.api.model

data class AppMessage(val data: List<Data> = emptyList()) : BaseStatus()
