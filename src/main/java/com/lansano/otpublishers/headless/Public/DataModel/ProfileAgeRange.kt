/*
 * Holds an optional age range whose bounds may each be absent, and rejects negative bounds or a
 * lower bound above the upper one at construction.
 */
package com.lansano.otpublishers.headless.Public.DataModel

import androidx.annotation.Keep

@Keep
data class ProfileAgeRange @JvmOverloads constructor(
    @JvmField val lowerBound: Int? = null,
    @JvmField val upperBound: Int? = null,
) {
    init {
        require(upperBound == null || upperBound >= 0) { "upperBound must be non-negative" }
        require(lowerBound == null || lowerBound >= 0) { "lowerBound must be non-negative" }
        // The order check runs only when both bounds are set, so (5, null) passes while (7, 3)
        // throws IllegalArgumentException.
        require(lowerBound == null || upperBound == null || lowerBound <= upperBound) {
            "lowerBound must be <= upperBound"
        }
    }
}
