/*
 * Thin subclass passing its string-with-charset or raw-byte arguments unchanged to StringDecoder2.
 */
package com.spire.pdf.packages;

public class EncodedName extends StringDecoder2 {
    public EncodedName(String str, String charsetName, String bs) {
        super(str, charsetName, bs);
    }

    public EncodedName(byte[] buf) {
        super(buf);
    }
}
