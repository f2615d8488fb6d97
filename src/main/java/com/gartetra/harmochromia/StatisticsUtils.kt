/*
 * Integer-list extensions for the mean, the sample standard deviation, and outlier trimming that
 * reruns both until a pass removes nothing.
 */
package com.gartetra.harmochromia

fun List<Int>.getMean(): Double = average()
fun List<Int>.getStdDev(): Double {
    val mean = average()
    var se = 0.0
    for (number in this) {
        se += Math.pow(number - mean, 2.0)
    }
    // Divides by size - 1, which is zero for a single value; eliminateOutliers returns early on
    // lists under two elements.
    return Math.sqrt(se / (size - 1))
}

// Repeatedly drops values lying more than one standard deviation from the mean.
fun List<Int>.eliminateOutliers(): List<Int> {
    if (size < 2) return this
    val mean = getMean()
    val deviation = getStdDev()
    val filteredList = filter { (mean - deviation..mean + deviation).contains(it.toDouble()) }
    // Example: [1,2,3,100] has mean 26.5 and deviation about 49, so 100 is dropped; [1,2,3] then
    // keeps every value and the recursion stops.
    return if (size == filteredList.size) filteredList else filteredList.eliminateOutliers()
}
