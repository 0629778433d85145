/*
 * Collects bytes written to getOutput in an in-memory buffer and, on finish, computes a keyed
 * digest of them with the hasher's digest and the stored key. createSink and createAlgorithm pair
 * the MAC algorithm id and parameters with that same key.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

public class StreamEncoder implements DocumentContext2 {
    public final PasswordHasher hasher;
    public final Parameters params;
    public final byte[] key;
    public ByteArrayOutputStream buffer;

    public StreamEncoder(PasswordHasher hasher, Parameters params, byte[] key) {
        this.hasher = hasher;
        this.params = params;
        this.key = key;
        this.buffer = new ByteArrayOutputStream();
    }

    @Override
    public KeyParams2 createSink() {
        return new KeyParams2(this.createAlgorithm(), this.key);
    }

    @Override
    public NameValuePair2 createAlgorithm() {
        return new NameValuePair2(AlgorithmIds.MAC_ALGORITHM, this.params);
    }

    @Override
    public OutputStream getOutput() {
        return this.buffer;
    }

    @Override
    public byte[] finish() {
        try {
            // Digests everything written to the buffer so far, and a CryptoException from the
            // digest is rethrown unchecked with its message appended.
            return PasswordHasher.getDigest(this.hasher).calculate(this.key, this.buffer.toByteArray());
        } catch (CryptoException e) {
            throw new NestedRuntimeException(CodePointIterator.unscramble("") + e.getMessage(), e);
        }
    }
}
