package com.spire.pdf.packages;

/**
 * The brush a page-description canvas fills its paths with: the platform's paint object (a
 * {@link DefaultRule}, handed out by {@link #getElement()}) and its opacity as a byte value.
 */
public interface Paint extends ByteState {
    /** Lets go of the platform's paint object. */
    void dispose();
}
