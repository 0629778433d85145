package com.spire.pdf.packages;

/**
 * Wraps a wrappable item for the content it is written into.
 */
public interface WrapperProvider {
    ItemWrapper wrap(WrappableItem request);
}
