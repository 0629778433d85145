package com.spire.pdf.packages;

import java.io.IOException;

/** The cipher that protects the records of a TLS connection once its keys are agreed. */
public interface AeadCipherBase {

    /** The length of the plaintext that a record of the given ciphertext length carries. */
    int plaintextLength(int ciphertextLength);

    /** The most plaintext that fits in a record whose ciphertext may be at most the given limit. */
    default int getPlaintextLimit(int ciphertextLimit) {
        return plaintextLength(ciphertextLimit);
    }

    byte[] encrypt(long sequenceNumber, short type, byte[] plaintext, int offset, int length) throws IOException;

    byte[] decrypt(long sequenceNumber, short type, byte[] ciphertext, int offset, int length) throws IOException;
}
