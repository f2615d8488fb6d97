/*
 * Defines the string keys used to name makeup parameters, grouped as color channels, surface
 * finish, skin effects, placement and sparkle. Only the version string is public; every parameter
 * key is private, so it can be read only from inside this object.
 */
package com.selverel.mfemakeupkit.utils

object MakeupParamKeys {
    // Version constant
    const val version = "v3.3"

    // Generic color values
    private const val colorA = "color_a"
    private const val colorB = "color_b"
    private const val colorG = "color_g"
    private const val colorR = "color_r"

    /**
     * Wetness and the environment-mapping keys use camelCase values, unlike the
     * underscore-separated color channel keys above.
     */
    private const val wetness = "wetness"
    private const val envMappingIntensity = "envMappingIntensity"
    private const val envMappingR = "envMappingR"
    private const val envMappingG = "envMappingG"
    private const val envMappingB = "envMappingB"
    private const val envMappingRotationY = "envMappingRotationY"
    private const val envMappingCurve = "envMappingCurve"
    private const val envMappingBumpIntensity = "envMappingBumpIntensity"

    private const val intensity = "intensity"

    private const val contrastBoost = "contrastBoost"

    private const val cmsVersion = "cmsVersion"

    private const val enableDynamicColor = "enableDynamicColor"
    private const val gamma = "gamma"
    private const val glossDetail = "glossDetail"

    // Lip plumping parameters
    private const val lipPlumping = "lipPlumping"

    private const val placement = "placement"

    private const val presetStyle = "presetStyle"
    private const val products = "products"

    private const val shadeArray = "shadeArray"

    private const val skinClearing = "skinClearing"
    private const val skinGlow = "skinGlow"

    /**
     * The sparkle color channel keys follow the same underscore form as the generic color keys,
     * while the other sparkle settings, such as density and size, use camelCase.
     */
    private const val sparkleA = "sparkle_a"
    private const val sparkleR = "sparkle_r"
    private const val sparkleG = "sparkle_g"
    private const val sparkleB = "sparkle_b"
    private const val sparkleDensity = "sparkleDensity"
    private const val sparkleSize = "sparkleSize"
    private const val sparkleBaseReflectivity = "sparkleBaseReflectivity"
    private const val sparkleColorVariation = "sparkleColorVariation"
    private const val sparkleSizeVariation = "sparkleSizeVariation"
}
