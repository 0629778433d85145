package com.spire.pdf.packages;

/**
 * A record of flags read from a font descriptor; tells whether a bit of a flags word is set.
 * It is also the base of a Word document's properties (MS-DOC DopBase, 84 bytes), which the
 * document properties read first and keep as their bytes.
 */
public class FontDescriptorRecord {
    /** The size of the DopBase in bytes. */
    private static final int DOP_BASE_SIZE = 84;

    private byte[] dopBase;

    /** Whether bit number bit (0 the lowest) of the flags is set. */
    public static boolean testBit(long flags, int bit) {
        return (flags >>> bit & 1L) != 0;
    }

    /** Reads the DopBase the document properties begin with. */
    public void collect(InputReader input) {
        this.dopBase = input.readBytes(DOP_BASE_SIZE);
    }
}
