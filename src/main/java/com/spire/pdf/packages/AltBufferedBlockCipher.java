package com.spire.pdf.packages;

/**
 * A block cipher run over data of any length without padding: input is gathered a block at a
 * time and the data must come to whole blocks, as {@link BufferedCipherBase} processes it.
 */
public class AltBufferedBlockCipher extends BufferedCipherBase {

    public AltBufferedBlockCipher(BlockCipher2 cipher) {
        this.cipher = cipher;
        this.blockSize = cipher.getBlockSize();
        this.buf = new byte[blockSize];
        this.bufOff = 0;
    }
}
