package com.spire.pdf.packages;

import java.io.InputStream;

/**
 * A recipient of encrypted content: from the algorithm its content key was encrypted with,
 * the content-encryption algorithm and the encrypted key, it makes the decryptor the
 * content is read through. The caller hands in the recipient that holds its key.
 */
public interface DecryptorFactory {

    Decryptor createDecryptor(AlgorithmIdentifier2 keyAlgorithm, AlgorithmIdentifier2 contentAlgorithm,
            byte[] encryptedKey) throws CryptoException;

    /** Reads the decrypted content from the encrypted stream. */
    interface Decryptor {
        InputStream getInputStream(InputStream encrypted);
    }
}
