/*
 * Address record with street, district and town parts, two display lines, three option lists, a
 * country, and flags for billing, shipping, contact and default roles.
 */
package com.gartetra.harmochromia.api.model

/**
 * The data class equals and copy cover all twenty-two properties; copy is shallow, so a copied
 * Address shares the same mutable ArrayLists.
 */
data class Address(
    val addressLine1: String,
    val addressOption1: ArrayList<String>,
    val addressOption2: ArrayList<String>,
    val addressOption3: ArrayList<String>,
    val billingAddress: Boolean,
    val contactAddress: Boolean,
    val country: Country,
    val displayAddress1: String,
    val displayAddress2: String,
    val district: String,
    val id: String,
    val isDefaultBillingAddress: Boolean,
    val isDefaultShippingAddress: Boolean,
    val isHomeExpressDeliverySupported: Boolean,
    val isSpecialAddress: Boolean,
    val needForceUpdate: Boolean,
    val shippingAddress: Boolean,
    val showUpdateReminder: Boolean,
    val streetName: String,
    val streetNumber: String,
    val town: String,
    val visibleInAddressBook: Boolean
)
