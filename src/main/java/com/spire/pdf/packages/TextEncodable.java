package com.spire.pdf.packages;

/**
 * An IA5String extension value that holds an address as text; it is encoded as the string it
 * is made from.
 */
public class TextEncodable extends AsciiString {

    public TextEncodable(AsciiString source) {
        super(source.getString());
    }
}
