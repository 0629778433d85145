package com.spire.pdf.packages;

/**
 * The padding a block cipher's last block is completed with: it adds the padding to a partly
 * filled block before encryption and, after decryption, tells how many bytes of the last block
 * are padding.
 */
public interface CipherAlgorithm {

    /** The name of the padding. */
    String getAlgorithmName();

    /**
     * Pads the block from the given offset to its end.
     *
     * @param in the block
     * @param inOff the offset the padding starts at
     * @return the number of bytes added
     */
    int addPadding(byte[] in, int inOff);

    /**
     * Returns the number of padding bytes at the end of the decrypted last block.
     *
     * @param in the block
     * @return the number of padding bytes
     * @throws PdfException8 if the padding is corrupt
     */
    int padCount(byte[] in) throws PdfException8;
}
