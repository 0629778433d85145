/*
 * Gives the keyword converter it extends the VectorEffectKind type and the keywords none and
 * non-scaling-stroke.
 */
package com.spire.pdf.packages;

/** Converts the CSS vector-effect keywords. */
public class VectorEffectConverter extends ValueKeywordConverter<VectorEffectKind> {
    public VectorEffectConverter() {
        super(VectorEffectKind.class, "none", "non-scaling-stroke");
    }
}
