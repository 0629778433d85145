package com.spire.pdf.packages;

/**
 * A CSS position keyword: auto, start, end or none (read and written by {@link PositionConverter}).
 */
public enum EncodingMode2 {
    AUTO, START, END, None;
}
