package com.spire.pdf.packages;

/**
 * The CSS caption-side values: where a table's caption stands: above or below the table.
 */
public enum CaptionSideKind {
    Top, Bottom
}
