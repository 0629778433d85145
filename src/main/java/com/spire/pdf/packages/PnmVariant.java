package com.spire.pdf.packages;

/**
 * The netpbm image formats: bitmap, greymap, pixmap and arbitrary map.
 */
public enum PnmVariant {
    PBM, PGM, PPM, PAM
}
