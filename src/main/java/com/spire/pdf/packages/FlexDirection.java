package com.spire.pdf.packages;

/** The CSS flex-direction keywords: the main axis of a flex container (read by {@link FlexDirectionCodec}). */
public enum FlexDirection {
    ROW, ROW_REVERSE, COLUMN, COLUMN_REVERSE
}
