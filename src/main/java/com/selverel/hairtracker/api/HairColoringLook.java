package com.selverel.hairtracker.api;

import androidx.annotation.Keep;

/**
 * A hair colouring look: the target colour (swatch), how strongly it replaces the hair's colour,
 * the shine on the hair's highlights, the blend effect with its gradient offsets (fractions of the
 * frame height) and the smoothing of the skin around the hair.
 */
@Keep
public class HairColoringLook implements Cloneable {

    @Keep
    public static class BlendEffectParams implements Cloneable {
        public float blendGradientTopOffset = 0.3f;
        public float blendGradientBottomOffset = 0.7f;

        @Override
        public BlendEffectParams clone() {
            try {
                return (BlendEffectParams) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public MFEHairColorHistogram swatch = new MFEHairColorHistogram();
    public float hairColorIntensity = 1f;
    public float shineIntensity = 0f;
    public HairColoringBlendEffect blendEffect = HairColoringBlendEffect.Full;
    public BlendEffectParams blendEffectParams = new BlendEffectParams();
    public float skinSmoothingAmount = 0f;

    @Override
    public HairColoringLook clone() {
        try {
            HairColoringLook copy = (HairColoringLook) super.clone();
            copy.blendEffectParams = blendEffectParams.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
