package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

/** Writes an ASN.1 object in its DER encoding to a calculator's stream, and closes the stream. */
public final class EncodingWriter {

    private EncodingWriter() {
    }

    public static void write(Asn1Encodable object, OutputStream out) {
        try {
            new DerWriter(out).writeEncodable(object.toPrimitive().toDerPrimitive());
            out.close();
        } catch (IOException e) {
            throw new IllegalStateException("cannot write the encoding: " + e.getMessage(), e);
        }
    }
}
