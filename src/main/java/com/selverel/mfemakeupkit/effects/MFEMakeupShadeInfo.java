package com.selverel.mfemakeupkit.effects;

/**
 * One shade of a product, as the layer that applies it.
 */
public class MFEMakeupShadeInfo {
    public final MFEMakeupLayer makeupLayer;

    public MFEMakeupShadeInfo(MFEMakeupLayer makeupLayer) {
        this.makeupLayer = makeupLayer;
    }
}
