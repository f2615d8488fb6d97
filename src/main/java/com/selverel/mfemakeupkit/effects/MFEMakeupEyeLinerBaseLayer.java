/*
 * Declares MFEMakeupEyeLinerBaseLayer, a package-private interface with no members.
 */
package com.selverel.mfemakeupkit.effects;

interface MFEMakeupEyeLinerBaseLayer {
}
