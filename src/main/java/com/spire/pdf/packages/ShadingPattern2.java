package com.spire.pdf.packages;

/**
 * The shading pattern that a {@link PatternSource} creates for an id.
 */
public class ShadingPattern2 {
}
