package com.spire.pdf.packages;

/**
 * Hands out, by the name of the encryption method, the filter that decrypts a key that was
 * encrypted under that method; the caller of CipherSpec2.decryptObject gives it.
 */
public interface CryptFilterSource {
    CryptFilter getFilter(String name);
}
