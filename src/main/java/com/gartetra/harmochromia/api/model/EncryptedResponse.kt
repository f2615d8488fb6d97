/*
 * Wraps an untyped payload of type Any in a BaseStatus subclass.
 */
package com.gartetra.harmochromia.api.model

data class EncryptedResponse (val data: Any) : BaseStatus()
