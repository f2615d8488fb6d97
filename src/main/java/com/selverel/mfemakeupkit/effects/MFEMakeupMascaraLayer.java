package com.selverel.mfemakeupkit.effects;

/**
 * A mascara layer: the product in one of the preset placements.
 */
public class MFEMakeupMascaraLayer extends MFEMakeupLayer implements MFEMakeupMascaraBaseLayer {

    public enum Presets {
        Doll, Length, Volume, Lower, Natural
    }

    public Presets presetStyle;

    public MFEMakeupMascaraLayer(Presets presetStyle, MFEMakeupProduct product) {
        super(product);
        this.presetStyle = presetStyle;
    }
}
