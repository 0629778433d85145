package com.spire.pdf.packages;

/**
 * How a spread setting spreads its values; None when it doesn't.
 */
public enum SpreadMode {
    None
}
