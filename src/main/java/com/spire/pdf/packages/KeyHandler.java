package com.spire.pdf.packages;

/**
 * Tells how many bits of key a cipher wants, given the encryption scheme read from a PBES2
 * parameter block. A password based decryptor asks it how long a key to derive.
 */
public interface KeyHandler {

    /** The key size in bits for the cipher the scheme names, or -1 when unknown. */
    int getKeySize(AlgorithmIdentifier2 encryptionScheme);
}
