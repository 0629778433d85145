package com.spire.pdf.packages;

/**
 * The shading of a {@link ColorState}: the colour-state part set for shading fills.
 */
public class ShadingData {
}
