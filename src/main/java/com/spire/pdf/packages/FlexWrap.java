package com.spire.pdf.packages;

/** The CSS flex-wrap keywords: no wrapping, wrapping, or wrapping in reverse (read by {@link FlexWrapCodec}). */
public enum FlexWrap {
    NOWRAP, WRAP, WRAP_REVERSE
}
