package com.selverel.mfemakeupkit.effects;

/**
 * A blush layer: the product in one of the preset placements.
 */
public class MFEMakeupBlushLayer extends MFEMakeupLayer implements MFEMakeupBlushBaseLayer {

    public enum Presets {
        Blush, Contour, Highlight
    }

    public Presets presetStyle;

    public MFEMakeupBlushLayer(Presets presetStyle, MFEMakeupProduct product) {
        super(product);
        this.presetStyle = presetStyle;
    }
}
