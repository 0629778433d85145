package com.spire.pdf.packages;

/**
 * An item a {@link WrapperProvider} wraps: the visitor context that a run's glyphs are placed
 * onto, and so a render target as well.
 */
public class WrappableItem extends VisitorContext {
}
