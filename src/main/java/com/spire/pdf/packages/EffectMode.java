package com.spire.pdf.packages;

/** How a layout effect is drawn. */
public enum EffectMode {
    DEFAULT
}
