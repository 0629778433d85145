package com.spire.pdf.packages;

/**
 * The values of the CSS box-sizing property: which box the width and height measure.
 */
public enum BoxSizing {
    CONTENT_BOX, PADDING_BOX, BORDER_BOX
}
