package com.spire.pdf.packages;

/**
 * Makes the shading pattern that fills with it.
 */
public interface PatternSource {
    ShadingPattern2 createPattern(float id);
}
