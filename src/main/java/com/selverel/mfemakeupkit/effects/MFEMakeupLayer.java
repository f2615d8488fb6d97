package com.selverel.mfemakeupkit.effects;

/**
 * One product placed on one part of the face; the part is given by where the layer sits in the
 * {@link MFEMakeupLook}.
 */
public class MFEMakeupLayer {
    public MFEMakeupProduct product;

    public MFEMakeupLayer() {
    }

    public MFEMakeupLayer(MFEMakeupProduct product) {
        this.product = product;
    }
}
