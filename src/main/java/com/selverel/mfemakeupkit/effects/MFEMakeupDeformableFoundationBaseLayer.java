/*
 * Declares MFEMakeupDeformableFoundationBaseLayer, a package-private interface with no members at
 * all.
 */
package com.selverel.mfemakeupkit.effects;

interface MFEMakeupDeformableFoundationBaseLayer {
}
