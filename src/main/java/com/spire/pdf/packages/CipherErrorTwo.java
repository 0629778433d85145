package com.spire.pdf.packages;

/**
 * A tag that a random-prefix MAC scheme makes: the random prefix it chose and the MAC computed
 * over that prefix and the salt. It also holds the way back to this part's hidden strings, which
 * stay hidden: each such method hands back the text it is given, as it is.
 */
public class CipherErrorTwo {
    private final byte[] prefix;
    private final byte[] mac;

    public CipherErrorTwo(byte[] prefix, byte[] mac) {
        this.prefix = prefix;
        this.mac = mac;
    }

    public byte[] getPrefix() {
        return prefix;
    }

    public byte[] getMac() {
        return mac;
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
