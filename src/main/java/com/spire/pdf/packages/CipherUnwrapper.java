package com.spire.pdf.packages;

/**
 * Recovers the content key of an enveloped message from the encrypted key a recipient holds.
 */
public interface CipherUnwrapper {
    /**
     * The content key, for the content-encryption algorithm given.
     *
     * @throws DecodeException if the key cannot be recovered
     */
    KeyParams2 unwrap(NameValuePair2 encryptedKeyAlgorithm, byte[] encryptedKey);
}
