package com.spire.pdf.packages;

/**
 * Tells how many bits of key a cipher wants, given the cipher's algorithm identifier. A password
 * based encryptor asks it how long a key to derive for the cipher it is about to set up.
 */
public interface KeySizeProvider {

    /** The key size in bits for the cipher the identifier names, or -1 when unknown. */
    int getKeySize(NameValuePair2 algorithm);
}
