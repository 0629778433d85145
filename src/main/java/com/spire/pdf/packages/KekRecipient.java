package com.spire.pdf.packages;

/**
 * A recipient of enveloped CMS data that shares a key-encryption key with the sender (RFC 5652,
 * 6.2.3): it unwraps the encrypted content-encryption key with its key and opens the content with
 * it. The library's caller hands it in, holding the key.
 */
public interface KekRecipient extends CryptoContext {

    /** The content, decrypted with the content-encryption key unwrapped from the encrypted key. */
    StreamSource2 createCipherKey(NameValuePair2 keyEncryptionAlgorithm, NameValuePair2 contentEncryptionAlgorithm,
            byte[] encryptedKey) throws StreamException;
}
