/*
 * Encodes a SEQUENCE in the indefinite-length form. The elements are written one after another
 * into a buffer, and that buffer is framed by the constructed tag, the 0x80 length octet and two
 * end-of-contents zeros.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;

/**
 * A SEQUENCE in BER form: the constructed tag, the indefinite length (0x80), the elements
 * and the end-of-contents octets (0x00 0x00).
 */
public class Asn1Integer3 extends SequenceReader {

    public Asn1Integer3() {
    }

    public Asn1Integer3(Asn1Encodable element) {
        super(element);
    }

    public Asn1Integer3(ObjectList elements) {
        super(elements);
    }

    private byte[] encodeContents() throws IOException {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        DerWriter out = new DerWriter(bOut);
        for (Enumeration e = getObjects(); e.hasMoreElements(); ) {
            out.writeEncodable((Asn1Encodable) e.nextElement());
        }
        return bOut.toByteArray();
    }

    @Override
    public void encode(DerWriter out) throws IOException {
        out.writeByte(0x30);
        out.writeByte(0x80);
        out.writeBytes(encodeContents());
        out.writeByte(0x00);
        out.writeByte(0x00);
    }

    @Override
    public int encodedLength() throws IOException {
        // Two opening octets and two closing ones surround the contents, and the contents are
        // encoded again on each call. Elements totalling 6 bytes give 2 + 6 + 2 = 10.
        return 2 + encodeContents().length + 2;
    }
}
