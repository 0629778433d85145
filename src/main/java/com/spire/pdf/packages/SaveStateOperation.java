package com.spire.pdf.packages;

/**
 * The operation a {@link ValueHolder7} wraps: a save of the graphics state.
 */
public class SaveStateOperation {
}
