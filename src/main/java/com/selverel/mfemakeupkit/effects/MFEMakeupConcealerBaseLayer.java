/*
 * Declares MFEMakeupConcealerBaseLayer, a package-private interface with no members.
 */
package com.selverel.mfemakeupkit.effects;

interface MFEMakeupConcealerBaseLayer {
}
