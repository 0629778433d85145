package com.spire.pdf.packages;

/**
 * The parameters an image encoder takes.
 */
public enum ParameterKind {
    CompressionType, FrameMode, Quality
}
