package com.spire.pdf.packages;

/**
 * The source a {@link ByteBlock2} is created over.
 */
public class SourceHolder {
}
