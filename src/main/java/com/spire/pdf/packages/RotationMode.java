package com.spire.pdf.packages;

/**
 * How a piece of content is rotated: by default, not at all, or by one of six set rotations.
 */
public enum RotationMode {
    Default,
    None,
    Value1,
    Value2,
    Value3,
    Value4,
    Value5,
    Value6
}
