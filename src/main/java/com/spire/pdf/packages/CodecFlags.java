package com.spire.pdf.packages;

/**
 * The flags of a TIFF file as its codecs set them, a set of bits. FLAG_EXTENDED marks that a
 * codec set a field of its own, so the directory has changed and is written again.
 */
public final class CodecFlags {
    public static final CodecFlags FLAG_EXTENDED = new CodecFlags(0x8);

    private final int value;

    private CodecFlags(int value) {
        this.value = value;
    }

    /** The flags whose bits are the given value's. */
    public static CodecFlags fromValue(int value) {
        return new CodecFlags(value);
    }

    public int getValue() {
        return value;
    }
}
