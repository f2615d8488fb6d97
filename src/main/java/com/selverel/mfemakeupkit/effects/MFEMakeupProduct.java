package com.selverel.mfemakeupkit.effects;

/**
 * A makeup product as the renderer applies it: its colour, and how much of it (amount 0..1)
 * goes on; the other values shape the finish.
 */
public class MFEMakeupProduct {
    public int color;
    public float amount;
    public float glitter;
    public int glitterColor;
    public float gloss;
    public float skinClearing;
    public float skinGlow;
    public float contrastBoost;
}
