package com.selverel.hairtracker.api;

import androidx.annotation.Keep;

/**
 * How the hair colour of a look is laid over the hair: all of it, fading in downwards (ombre)
 * between the look's gradient offsets, fading out downwards, or in streaks. The native value is
 * what the renderer is given.
 */
@Keep
public enum HairColoringBlendEffect {
    Full(0), Ombre(1), ReverseOmbre(2), Streaks(3);

    private final int nativeValue;

    HairColoringBlendEffect(int nativeValue) {
        this.nativeValue = nativeValue;
    }

    public int getNativeValue() {
        return nativeValue;
    }

    /**
     * The effect with the given native value; Full for an unknown one.
     */
    public static HairColoringBlendEffect getEffect(int nativeValue) {
        for (HairColoringBlendEffect effect : values()) {
            if (effect.nativeValue == nativeValue) return effect;
        }
        return Full;
    }
}
