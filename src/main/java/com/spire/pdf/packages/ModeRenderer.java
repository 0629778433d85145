package com.spire.pdf.packages;

/**
 * The LZW decompressor of a TIFF strip: 8-bit symbols, codes of 9 to 12 bits read most significant
 * bit first from the strip. The mode is the early change: 1 widens the codes one code before the
 * table fills their width (the TIFF way), 0 when it fills it (the old way).
 */
public class ModeRenderer extends LzwDecoder {
    private static final int SYMBOL_BITS = 8;

    private final Decoder reader;

    public ModeRenderer(Decoder reader, int mode) {
        super(SYMBOL_BITS, mode);
        this.reader = reader;
    }

    /** Sets the codes to their first width before the strip's codes are read. */
    public void initialize() {
        resetCodeSize();
    }

    @Override
    public int normalizeMaxCode(int maxCode) {
        return maxCode - getEarlyChange();
    }

    /** The next code of the strip; not ok where the strip ends before it. */
    @Override
    public CipherOutput fetchState() {
        CipherOutput result = new CipherOutput();
        Token2 code = this.reader.peekBits(getCodeSize(), false);
        if (code.errorFlag != 0) {
            result.ok = false;
            result.message = code.errorMessage;
        } else {
            this.reader.skipBits(getCodeSize());
            result.ok = true;
            result.count = code.nestingDepth;
        }
        return result;
    }
}
