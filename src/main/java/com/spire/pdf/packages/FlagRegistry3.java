/*
 * A type map that, on construction, registers three names with the numeric values 3, 5 and 4.
 */
package com.spire.pdf.packages;

public final class FlagRegistry3 extends TypeMapBase {
    public FlagRegistry3(final Class ownerType, final Class valueType) {
        super(ownerType, valueType);
        register(BigWordUtil.decodeString(""), 3L);
        register(AbstractDocumentWriter.decodeString(""), 5L);
        register(BigWordUtil.decodeString(""), 4L);
    }
}
