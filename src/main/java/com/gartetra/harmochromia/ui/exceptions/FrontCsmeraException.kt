package com.gartetra.harmochromia.ui.exceptions

/**
 * The front camera could not be bound to the preview.
 */
class FrontCsmeraException : Exception("The front camera is not available")
