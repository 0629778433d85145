package com.spire.pdf.packages;

/**
 * The tool a scrolled box offers for moving its content, as {@link ViewModeCodec} reads it from
 * the keywords scrollbar, panner, move and marquee.
 */
public enum ViewModeOption {
    SCROLLBAR,
    PANNER,
    MOVE,
    MARQUEE
}
