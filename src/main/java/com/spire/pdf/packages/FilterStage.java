package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * PKCS #1 v1.5 padding around a public-key block cipher such as RSA. A block encrypted with a
 * public key is padded as 00 02, random non-zero bytes, 00, data; one made with a private key
 * (a signature) as 00 01, FF bytes, 00, data. At least eight bytes of padding are used, so the
 * data may be up to eleven bytes shorter than the key. Decoding checks the padding and gives the
 * data back.
 */
public class FilterStage implements AsymmetricBlockCipher {
    /** The least length of the padding with its markers: two leading bytes, eight of padding. */
    private static final int HEADER_LENGTH = 10;

    private final AsymmetricBlockCipher engine;
    private SecureRandom random;
    private boolean forEncryption;
    private boolean forPrivateKey;

    public FilterStage(AsymmetricBlockCipher engine) {
        this.engine = engine;
    }

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) {
        CipherParameters2 key = params;
        if (params instanceof CipherParams) {
            this.random = ((CipherParams) params).getRandom();
            key = ((CipherParams) params).getParameters();
        } else if (this.random == null) {
            this.random = new SecureRandom();
        }
        this.engine.init(forEncryption, params);
        this.forPrivateKey = key instanceof AsymmetricKey && ((AsymmetricKey) key).isPrivate();
        this.forEncryption = forEncryption;
    }

    @Override
    public int getInputBlockSize() {
        int size = this.engine.getInputBlockSize();
        return this.forEncryption ? size - HEADER_LENGTH : size;
    }

    @Override
    public int getOutputBlockSize() {
        int size = this.engine.getOutputBlockSize();
        return this.forEncryption ? size : size - HEADER_LENGTH;
    }

    @Override
    public byte[] processBlock(byte[] in, int inOff, int inLen) throws PdfException8 {
        return this.forEncryption ? encodeBlock(in, inOff, inLen) : decodeBlock(in, inOff, inLen);
    }

    private byte[] encodeBlock(byte[] in, int inOff, int inLen) throws PdfException8 {
        if (inLen > getInputBlockSize()) {
            throw new DataLengthException("The data is longer than a PKCS #1 block of this key holds.");
        }
        byte[] block = new byte[this.engine.getInputBlockSize()];
        int padEnd = block.length - inLen - 1;
        if (this.forPrivateKey) {
            block[0] = 0x01;
            for (int i = 1; i < padEnd; i++) {
                block[i] = (byte) 0xFF;
            }
        } else {
            block[0] = 0x02;
            byte[] padding = new byte[padEnd - 1];
            this.random.nextBytes(padding);
            for (int i = 0; i < padding.length; i++) {
                while (padding[i] == 0) {
                    padding[i] = (byte) this.random.nextInt(256);
                }
                block[i + 1] = padding[i];
            }
        }
        block[padEnd] = 0x00;
        System.arraycopy(in, inOff, block, padEnd + 1, inLen);
        return this.engine.processBlock(block, 0, block.length);
    }

    private byte[] decodeBlock(byte[] in, int inOff, int inLen) throws PdfException8 {
        byte[] block = this.engine.processBlock(in, inOff, inLen);
        if (block.length < getOutputBlockSize()) {
            throw new PdfException8("The PKCS #1 block is too short.");
        }
        // Decrypting with the private key unpads an encryption; verifying with the public key, a signature.
        byte expected = this.forPrivateKey ? (byte) 0x02 : (byte) 0x01;
        if (block[0] != expected) {
            throw new PdfException8("The PKCS #1 block has the wrong type.");
        }
        int start = 1;
        while (start < block.length && block[start] != 0) {
            if (expected == 0x01 && block[start] != (byte) 0xFF) {
                throw new PdfException8("The PKCS #1 padding is corrupt.");
            }
            start++;
        }
        start++;
        if (start > block.length || start < HEADER_LENGTH) {
            throw new PdfException8("The PKCS #1 block has no data or too little padding.");
        }
        byte[] result = new byte[block.length - start];
        System.arraycopy(block, start, result, 0, result.length);
        return result;
    }
}
