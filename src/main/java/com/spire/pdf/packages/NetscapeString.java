package com.spire.pdf.packages;

/** The IA5 text of the Netscape comment extension, as a certificate's description lists it. */
public class NetscapeString extends AsciiString {

    public NetscapeString(AsciiString source) {
        super(source.getString());
    }

    @Override
    public String toString() {
        return getString();
    }
}
