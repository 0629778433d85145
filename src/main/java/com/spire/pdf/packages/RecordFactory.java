package com.spire.pdf.packages;

/**
 * Reads the DICTs of a CFF font from their bytes.
 */
public final class RecordFactory {
    private RecordFactory() {
    }

    /** The top DICT. */
    public static Record3 create(byte[] data) {
        return new Record3(data);
    }

    /** A font DICT or a private DICT. */
    public static Record3 parse(byte[] data) {
        return new Record3(data);
    }
}
