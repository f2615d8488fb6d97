package com.gartetra.harmochromia.ui.analytics

/**
 * What the feature's flow logger emits.
 */
interface HCLogEvent
