package com.spire.pdf.packages;

/**
 * A recipient of enveloped CMS data: what holds the key that a recipient info is opened with
 * (a password, a private key, a key-encryption key). The recipient info casts it to the kind it
 * needs.
 */
public interface CryptoContext {
}
