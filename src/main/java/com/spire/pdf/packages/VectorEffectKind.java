package com.spire.pdf.packages;

/**
 * The CSS vector-effect values: whether a stroke keeps its width when the
 * shape is scaled.
 */
public enum VectorEffectKind {
    None, NonScalingStroke
}
