package com.selverel.mfemakeupkit.effects;

/**
 * An eyeshadow layer: the product in one of the preset placements.
 */
public class MFEMakeupEyeshadowLayer extends MFEMakeupLayer implements MFEMakeupEyeshadowBaseLayer {

    public enum Presets {
        FullLid, Lid, Outer, Crease, BrowHighlight, Inner
    }

    public Presets presetStyle;

    public MFEMakeupEyeshadowLayer(Presets presetStyle, MFEMakeupProduct product) {
        super(product);
        this.presetStyle = presetStyle;
    }
}
