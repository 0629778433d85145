package com.spire.pdf.packages;

/**
 * The record protection of TLS_NULL_WITH_NULL_NULL, in force until the first ChangeCipherSpec
 * (RFC 5246 6.1): records pass as they are, with no MAC.
 */
public class TlsNullCipher implements AeadCipherBase {

    /** The null suite has no keys: the context that other ciphers derive theirs from goes unused. */
    public TlsNullCipher(DataBlock2 context) {
    }

    @Override
    public int plaintextLength(int ciphertextLength) {
        return ciphertextLength;
    }

    @Override
    public byte[] encrypt(long sequenceNumber, short type, byte[] plaintext, int offset, int length) {
        byte[] result = new byte[length];
        System.arraycopy(plaintext, offset, result, 0, length);
        return result;
    }

    @Override
    public byte[] decrypt(long sequenceNumber, short type, byte[] ciphertext, int offset, int length) {
        return encrypt(sequenceNumber, type, ciphertext, offset, length);
    }
}
