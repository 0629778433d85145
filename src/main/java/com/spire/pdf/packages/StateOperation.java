package com.spire.pdf.packages;

/**
 * A nested drawing state that a canvas enters and leaves (the canvas is told
 * through onAttach/onDetach and onActivate/onDeactivate): it tells how its
 * content is to be parsed.
 */
public interface StateOperation {
    /** The handler that receives the parsed content. */
    ParseHandler getHandler();

    boolean isLenient();

    boolean isStrict();
}
