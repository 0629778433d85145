package com.spire.pdf.packages;

/**
 * A public-key cipher that encrypts and decrypts whole messages: set up for one direction with a
 * key, it turns a message into its ciphertext or a ciphertext back into the message.
 */
public interface MessageEncryptor {

    void init(boolean forEncryption, CipherParameters2 param);

    byte[] encrypt(byte[] message) throws Exception;

    byte[] decrypt(byte[] ciphertext) throws Exception;
}
