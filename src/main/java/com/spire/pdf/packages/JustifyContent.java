package com.spire.pdf.packages;

/**
 * How a flex container spreads its items along its main axis.
 */
public enum JustifyContent {
    CENTER, FLEX_START, FLEX_END, SPACE_BETWEEN, SPACE_AROUND
}
