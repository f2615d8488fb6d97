package com.selverel.mfemakeupkit.effects;

/**
 * An eyeliner layer: the product in one of the preset placements.
 */
public class MFEMakeupEyeLinerLayer extends MFEMakeupLayer implements MFEMakeupEyeLinerBaseLayer {

    public enum Presets {
        CatEye, CatEyeFull, Natural, NaturalFull, Puppy, PuppyFull, Smoky, SmokyFull, Winged, WingedFull
    }

    public Presets presetStyle;

    public MFEMakeupEyeLinerLayer(Presets presetStyle, MFEMakeupProduct product) {
        super(product);
        this.presetStyle = presetStyle;
    }
}
