/*
 * States ARCoreHelper reports to its callback about ARCore on the device.
 */
package com.gartetra.harmochromia.ar

enum class ARCoreStatus {
    Checking,
    Installing,
    Installed,
    Declined,
    NotSupported,
    Unknown
}
