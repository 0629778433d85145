/*
 * A type map that, on construction, registers eight names with the numeric values 3, 3, 128, 16,
 * 1, 32, 7 and 0, in that order. Two of the names share the value 3.
 */
package com.spire.pdf.packages;

public final class PolicyFlagSet extends TypeMapBase {
    public PolicyFlagSet(final Class ownerType, final Class valueType) {
        super(ownerType, valueType);
        register(PdfGraphicsUtils.decodeString(""), 3L);
        register(SignatureBuilder3.decodeString(""), 3L);
        register(PdfGraphicsUtils.decodeString(""), 128L);
        register(SignatureBuilder3.decodeString(""), 16L);
        register("", 1L);
        register(PdfGraphicsUtils.decodeString(""), 32L);
        register(SignatureBuilder3.decodeString(""), 7L);
        register(PdfGraphicsUtils.decodeString(""), 0L);
    }
}
