package com.spire.pdf.packages;

/**
 * A text encoding told by the bytes that start its text: the prefix, and the
 * name of the charset the rest is decoded with.
 */
public class CharsetPrefix {

    public final byte[] prefix;
    public final String charsetName;

    public CharsetPrefix(byte[] prefix, String charsetName) {
        this.prefix = prefix;
        this.charsetName = charsetName;
    }
}
