package com.spire.pdf.packages;

/** Makes the cipher of the named algorithm, keyed by the password the factory holds. */
public interface NamedCipherFactory {

    Cipher2 createFont(String name);
}
