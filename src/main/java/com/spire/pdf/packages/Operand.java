/*
 * Builds Operand values through static factories, each passing a string and a fixed kind code to
 * EnumBase and then setting only the fields that kind uses.
 */
package com.spire.pdf.packages;

public class Operand extends EnumBase {
    public Operand() {
    }

    private Operand(String type, int format) {
        super(type, format);
    }

    /**
     * Kind 7 carries a codec together with an offset and a depth.
     */
    public static Operand createRange(String placeholder, PdfCodec2 codec, long offset, long depth) {
        final Operand operand = new Operand(placeholder, 7);
        operand.setCodec(codec);
        operand.setOffset(offset);
        operand.setDepth(depth);
        return operand;
    }

    /**
     * Kind 4 carries only an index.
     */
    public static Operand createIndexed(String format, int base) {
        final Operand operand = new Operand(format, 4);
        operand.setIndex(base);
        return operand;
    }

    /**
     * Kind 3 carries only its string.
     */
    public static Operand createName(String query) {
        return new Operand(query, 3);
    }

    /**
     * Kind 5 carries both an index and a codec.
     */
    public static Operand createNamedIndexed(String value, PdfCodec2 array, int targetId) {
        final Operand operand = new Operand(value, 5);
        operand.setIndex(targetId);
        operand.setCodec(array);
        return operand;
    }

    /**
     * Kind 6 carries only its string, like kind 3.
     */
    public static Operand createEmpty(String property) {
        return new Operand(property, 6);
    }

}
