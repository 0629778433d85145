/*
 * Both encode and encodedLength build the elements' bytes afresh through encodeContents, so the
 * reported length matches what encode writes as long as the elements do not change between the two
 * calls.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;

/**
 * A SET in BER form: the constructed SET tag, the indefinite length (0x80), the elements in
 * the order given and the end-of-contents octets (0x00 0x00).
 */
public class BerIndefiniteSequence extends Asn1Set {

    public BerIndefiniteSequence() {
    }

    public BerIndefiniteSequence(Asn1Encodable element) {
        super(element);
    }

    public BerIndefiniteSequence(ObjectList elements) {
        super(elements, false);
    }

    public BerIndefiniteSequence(Asn1Encodable[] elements) {
        super(elements, false);
    }

    private byte[] encodeContents() throws IOException {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        DerWriter out = new DerWriter(bOut);
        // Each element is encoded in the order getElements yields it, so the output keeps the
        // order given rather than sorting as DER sets do.
        for (Enumeration<?> e = getElements(); e.hasMoreElements(); ) {
            out.writeEncodable((Asn1Encodable) e.nextElement());
        }
        return bOut.toByteArray();
    }

    @Override
    public void encode(DerWriter out) throws IOException {
        out.writeByte(0x31);
        out.writeByte(0x80);
        out.writeBytes(encodeContents());
        out.writeByte(0x00);
        out.writeByte(0x00);
    }

    @Override
    public int encodedLength() throws IOException {
        // One tag byte and the 0x80 length byte, then the contents, then the two end-of-contents
        // bytes: 5 bytes of contents give 9.
        return 2 + encodeContents().length + 2;
    }
}
