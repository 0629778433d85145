package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the distinguished (DER) encoding of an ASN.1 object to a stream, such as the stream a
 * signature verifier reads the signed content from.
 */
public class PdfStreamHelper {
    public static void writeTo(Asn1Base obj, OutputStream out) {
        try {
            out.write(obj.getEncoded("DER"));
        } catch (IOException e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }
}
