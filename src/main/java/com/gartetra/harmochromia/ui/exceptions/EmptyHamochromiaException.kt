package com.gartetra.harmochromia.ui.exceptions

/**
 * The analysis ended without a season.
 */
class EmptyHamochromiaException : Exception("No season was found")
