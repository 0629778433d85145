package com.spire.pdf.packages;

/**
 * Looks up the library's hidden strings of algorithm keys. They stay hidden: each lookup returns
 * its argument as it is. It also names the RSASSA-PSS encryption algorithm identifier.
 */
public final class AlgorithmKeys {
    /** RSASSA-PSS (PKCS #1), as the signature generators name its encryption algorithm. */
    public static final String publicKeyId = "1.2.840.113549.1.1.10";

    private AlgorithmKeys() {
    }

    public static String decode(String text) {
        return text;
    }
}
