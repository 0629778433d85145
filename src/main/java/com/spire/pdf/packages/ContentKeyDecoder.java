package com.spire.pdf.packages;

/**
 * Recovers a content-encryption key from a key-encryption-key recipient: unwraps the
 * encrypted key with the recipient's key-encryption algorithm.
 */
public interface ContentKeyDecoder {
    CipherParameters2 decodeBlock(NameValuePair2 kekRecipientInfo, NameValuePair2 keyEncryptionAlgorithm, byte[] encryptedKey)
        throws StreamException;
}
