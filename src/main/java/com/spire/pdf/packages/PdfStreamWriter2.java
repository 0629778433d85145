/*
 * Writes ASN.1 objects in DER form to an output stream, rejecting null with an IOException.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class PdfStreamWriter2
        extends DerWriter {

    public PdfStreamWriter2(OutputStream out) {
        super(out);
    }

    @Override
    public void writeEncodable(Asn1Encodable encodable)
            throws IOException {

        if (encodable == null) {
            throw new IOException(KeyConverter5.decodeText(""));
        }

        // Converts the object to its primitive form, then to its DER form, which encodes itself
        // through this writer.
        encodable.toPrimitive().toDerPrimitive().encode(this);
    }
}
