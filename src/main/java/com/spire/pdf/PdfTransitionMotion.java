package com.spire.pdf;

/**
 * Whether a transition moves inward or outward.
 */
public enum PdfTransitionMotion {
    Inward,
    Outward
}
