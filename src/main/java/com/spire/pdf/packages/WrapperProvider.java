package com.spire.pdf.packages;

/**
 * Wraps a wrappable item for the content it is written into.
 */
public interface WrapperProvider {
    WrappedGlyphPlacer wrap(WrappableItem request);
}
