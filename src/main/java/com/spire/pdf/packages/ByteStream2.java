package com.spire.pdf.packages;

import java.io.IOException;

/**
 * A DER OCTET STRING: its bytes are given, or are the DER encoding of an object.
 */
public class ByteStream2 extends Asn1Octets {
    public ByteStream2(byte[] octets) {
        super(octets);
    }

    public ByteStream2(Asn1Encodable obj) {
        super(derEncoding(obj));
    }

    /** Writes the given bytes to the stream as one DER octet string. */
    public static void writeBytes(DerWriter out, byte[] bytes) throws IOException {
        out.writeIdentified(0x04, bytes);
    }

    private static byte[] derEncoding(Asn1Encodable obj) {
        try {
            return obj.toPrimitive().getEncoded("DER");
        } catch (IOException e) {
            throw new IllegalArgumentException("Error processing object : " + e.getMessage(), e);
        }
    }
}
