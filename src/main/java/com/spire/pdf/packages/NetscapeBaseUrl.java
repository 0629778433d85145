package com.spire.pdf.packages;

/** The IA5 text of the Netscape base URL extension, as a certificate's description lists it. */
public class NetscapeBaseUrl extends AsciiString {

    public NetscapeBaseUrl(AsciiString source) {
        super(source.getString());
    }

    @Override
    public String toString() {
        return getString();
    }
}
