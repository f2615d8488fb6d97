package com.selverel.mfemakeupkit.data;

/**
 * How the engine renders the makeup.
 */
public class MFEMakeupRenderingParameters {
    public final boolean highQuality;

    public MFEMakeupRenderingParameters(boolean highQuality) {
        this.highQuality = highQuality;
    }
}
