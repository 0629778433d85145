package com.spire.pdf.packages;

/**
 * The base of the public-key message ciphers that pair a digest with a message encryptor: each
 * subclass names the digest its encryptor works with.
 */
public abstract class CalendarSettings {
    protected final BlockCipher digest;
    protected final MessageEncryptor cipher;

    protected CalendarSettings(BlockCipher digest, MessageEncryptor cipher) {
        this.digest = digest;
        this.cipher = cipher;
    }
}
