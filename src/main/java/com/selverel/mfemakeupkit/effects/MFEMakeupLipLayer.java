/*
 * Extends MFEMakeupLayer with two blur factors, both defaulting to 1.0, and a preset style
 * defaulting to Default. Gson serializes the preset enum through a nested adapter.
 */
package com.selverel.mfemakeupkit.effects;

import com.google.gson.annotations.JsonAdapter;
import com.selverel.mfemakeupkit.utils.GsonHelper;

public class MFEMakeupLipLayer extends MFEMakeupLayer {

    public float blurFactor = 1.0f;
    public float blurFactorInner = 1.0f;
    public Presets presetStyle = Presets.Default;

    @JsonAdapter(PresetsAdapter.class)
    public enum Presets {
        Default,
        Brilliant,
    }

    public MFEMakeupLipLayer() {
    }

    public MFEMakeupLipLayer(MFEMakeupProduct product) {
        super(product);
    }

    private static final class PresetsAdapter extends GsonHelper.EnumAdapter<Presets> {

        private PresetsAdapter() {
            // The JsonAdapter annotation makes Gson use this adapter for every Presets value,
            // built from the name MFEMakeupLipstickStyle.
            super("MFEMakeupLipstickStyle", Presets.class);
        }
    }

}
