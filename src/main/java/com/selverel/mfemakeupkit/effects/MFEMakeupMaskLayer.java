package com.selverel.mfemakeupkit.effects;

/**
 * A layer whose shape comes from a mask image; a relative mask path is read from the kit's
 * resources.
 */
public class MFEMakeupMaskLayer extends MFEMakeupLayer {
    protected boolean isMaskPathRelative = true;

    public MFEMakeupMaskLayer() {
    }

    public MFEMakeupMaskLayer(MFEMakeupProduct product) {
        super(product);
    }
}
