package com.spire.pdf.packages;

/**
 * Hands out, by the name of the encryption method, the decryptor of a PEM key block that was
 * encrypted under that method; the caller of CipherSpec2.decryptObject gives it.
 */
public interface CryptFilterSource {
    PemKeyDecryptor getFilter(String name);
}
