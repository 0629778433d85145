package com.spire.pdf.packages;

/**
 * What holds the rendering settings of a conversion.
 */
public interface RenderingProvider {
    RenderingOptions getRendering();
}
