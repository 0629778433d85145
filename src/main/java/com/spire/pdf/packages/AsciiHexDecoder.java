package com.spire.pdf.packages;

import java.io.IOException;

/** Decodes image data stored with the ASCIIHexDecode filter. */
public class AsciiHexDecoder extends AsciiHexCodec {

    public AsciiHexDecoder() {
        super(null);
    }

    public byte[] decode(byte[] data, InputSource decodeParams) throws IOException {
        return decodeChecked(data, decodeParams);
    }
}
