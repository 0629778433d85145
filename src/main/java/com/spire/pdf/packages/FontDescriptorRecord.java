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

    /**
     * The document's statistics as the DopBase keeps them: cWords at byte 38, cCh at 42, cPg at
     * 46 (two bytes), cParas at 48 and cLines at 56, little-endian; all zero before it is read.
     */
    public DocumentStatistics getStatistics() {
        return new DocumentStatistics(readInt(46, 2), readInt(38, 4), readInt(42, 4), readInt(56, 4), readInt(48, 4));
    }

    private int readInt(int offset, int size) {
        if (this.dopBase == null || this.dopBase.length < offset + size) {
            return 0;
        }
        int value = 0;
        for (int i = size - 1; i >= 0; i--) {
            value = value << 8 | this.dopBase[offset + i] & 0xFF;
        }
        return value;
    }
}
