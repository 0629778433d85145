/*
 * Creates named values whose ordinal is fixed by the factory used: 0 for simple, 1 for bound and 2
 * for complex.
 */
package com.spire.pdf.packages;

public class EnumLike extends EnumBase {
    public EnumLike() {
    }

    private EnumLike(String name, int ordinal) {
        super(name, ordinal);
    }

    public static EnumLike createSimple(String name) {
        return new EnumLike(name, 0);
    }

    public static EnumLike createWithBinding(String name, PdfCodec2 codec, int index) {
        // Only this factory goes on to set an index and a codec on the new value.
        EnumLike value = new EnumLike(name, 1);
        value.setIndex(index);
        value.setCodec(codec);
        return value;
    }

    public static EnumLike createComplex(String name) {
        return new EnumLike(name, 2);
    }
}
