package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

/**
 * The content digest of PSS over data that is already hashed (RFC 8017 9.1): the first
 * digest it gives is the bytes it was given, the message hash; the next, that of M', is the
 * real digest of its bytes; and so on in turn.
 */
public class WrappedHash implements BlockCipher {
    public final PssSignature owner;
    private final BlockCipher base;
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private boolean givenHash = true;

    public WrappedHash(PssSignature owner, BlockCipher base) {
        this.owner = owner;
        this.base = base;
    }

    @Override
    public String getAlgorithmName() {
        return this.base.getAlgorithmName();
    }

    @Override
    public int getDigestSize() {
        return this.base.getDigestSize();
    }

    @Override
    public void update(byte input) {
        this.buffer.write(input);
    }

    @Override
    public void update(byte[] input, int offset, int length) {
        this.buffer.write(input, offset, length);
    }

    @Override
    public int doFinal(byte[] output, int offset) {
        byte[] data = this.buffer.toByteArray();
        int length;
        if (this.givenHash) {
            System.arraycopy(data, 0, output, offset, data.length);
            length = data.length;
        } else {
            this.base.update(data, 0, data.length);
            length = this.base.doFinal(output, offset);
        }
        reset();
        this.givenHash = !this.givenHash;
        return length;
    }

    @Override
    public void reset() {
        this.buffer.reset();
        this.base.reset();
    }
}
