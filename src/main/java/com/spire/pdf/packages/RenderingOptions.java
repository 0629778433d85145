package com.spire.pdf.packages;

/**
 * The rendering settings that a {@link RenderingProvider} hands out.
 */
public interface RenderingOptions {
}
