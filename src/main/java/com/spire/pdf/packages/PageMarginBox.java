package com.spire.pdf.packages;

/**
 * The sixteen margin boxes of a CSS paged-media page (@top-left-corner ... @right-bottom).
 */
public enum PageMarginBox {
    TOP_LEFT_CORNER, TOP_LEFT, TOP_CENTER, TOP_RIGHT, TOP_RIGHT_CORNER,
    BOTTOM_LEFT_CORNER, BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT, BOTTOM_RIGHT_CORNER,
    LEFT_TOP, LEFT_MIDDLE, LEFT_BOTTOM, RIGHT_TOP, RIGHT_MIDDLE, RIGHT_BOTTOM
}
