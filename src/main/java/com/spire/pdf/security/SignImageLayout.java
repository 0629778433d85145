package com.spire.pdf.security;

/**
 * How a signature's image fills its appearance: at its own size, or stretched
 * over the whole of the signature's bounds.
 */
public enum SignImageLayout {
    None,
    Stretch
}
