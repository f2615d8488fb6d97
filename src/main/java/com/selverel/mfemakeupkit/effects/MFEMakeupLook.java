package com.selverel.mfemakeupkit.effects;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole makeup applied to a face: one layer per face part, lists where a part takes several.
 * A null layer or an empty list leaves that part bare.
 */
public class MFEMakeupLook {
    public float skinClearingAmount;
    public float skinGlowAmount;

    public MFEMakeupLayer lipLayer;
    public MFEMakeupLayer lipLinerLayer;
    public MFEMakeupLayer browLayer;
    public MFEMakeupLayer foundationLayer;

    public final List<MFEMakeupEyeshadowLayer> eyeShadowLayers = new ArrayList<>();
    public final List<MFEMakeupEyeLinerLayer> eyeLinerLayers = new ArrayList<>();
    public final List<MFEMakeupMascaraLayer> mascaraLayers = new ArrayList<>();
    public final List<MFEMakeupBlushLayer> blushLayers = new ArrayList<>();
}
