package com.spire.pdf.packages;

/**
 * The value of a style's encoded-bytes property, held as the token it is read from (the role
 * that TypedFactory gave the name of the certificate extension class, EncodedData).
 */
public class ByteEncodingValue extends Content {

    public ByteEncodingValue(Token3 token) {
        super(token);
    }
}
