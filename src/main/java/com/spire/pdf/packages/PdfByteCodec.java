package com.spire.pdf.packages;

/**
 * The one-byte unit code stored before a measured value in a record.
 * Each code maps to one shared instance.
 */
public final class PdfByteCodec {

    private static final PdfByteCodec[] CODES = new PdfByteCodec[256];

    public static final PdfByteCodec DEFAULT = fromCode(0);

    private final int code;

    private PdfByteCodec(int code) {
        this.code = code;
    }

    public static synchronized PdfByteCodec fromCode(int code) {
        int index = code & 0xFF;
        if (CODES[index] == null) {
            CODES[index] = new PdfByteCodec(index);
        }
        return CODES[index];
    }

    /** The code of a byte read from a record, taken unsigned. */
    public static PdfByteCodec decodeByte(int value) {
        return fromCode(value & 0xFF);
    }

    public int getCode() {
        return this.code;
    }

    /** The code, under the name the text-alignment records read it by. */
    public int getAlignment() {
        return this.code;
    }
}
