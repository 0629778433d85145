package com.spire.pdf.packages;

/**
 * An image that can be rendered on demand: for given drawing state, or at its default size.
 * An {@link ImageDispatcher} renders it and hands the rendered rows to its consumers.
 */
public interface SourceProvider {
    /** The image rendered for the drawing state. */
    LayoutElement resolve(DrawingState state);

    /** The image rendered at its default size. */
    LayoutElement resolveDefault();
}
