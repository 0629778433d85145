package com.spire.pdf.packages;

/**
 * Codes the coefficient blocks of a JPEG scan stripe by stripe: a pass is started in a mode,
 * then each call codes the next stripe of block rows.
 */
public interface BlockStripeCoder {
    void startPass(DecodeMode mode);

    /** Codes the next stripe; false where it could not be done yet. */
    boolean encodeStripe(byte[][][] stripe);
}
