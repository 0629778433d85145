package com.spire.pdf.packages;

/**
 * Makes the key that a password gives under a key-derivation or MAC algorithm, and tells the
 * algorithm it is made under. The generators name each step differently; each name hands on to
 * the next of its group, round to the first, so that a call under any name reaches the one a
 * generator gives.
 */
public interface KeyGenerator2 {

    default Asn1Base getAlgorithm() {
        return getParams();
    }

    default Asn1Base getParams() {
        return getAlgorithm();
    }

    default DocumentContext2 deriveKey(char[] password) {
        return createKey(password);
    }

    default DocumentContext2 createKey(char[] password) {
        return build(password);
    }

    default DocumentContext2 build(char[] password) {
        return deriveKey(password);
    }
}
