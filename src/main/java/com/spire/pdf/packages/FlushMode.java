package com.spire.pdf.packages;

/** How an inflating stream treats the end of its input: by default, or decompressing all it holds. */
public enum FlushMode {
    DEFAULT, DECOMPRESS
}
