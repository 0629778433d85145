package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * An OCTET STRING in BER form: constructed, with indefinite length, its octets written as a
 * run of DER octet strings (here one; {@link ByteChunkSequence} cuts them into chunks) and
 * the end-of-contents octets.
 */
public class ByteSequence extends Asn1Octets {

    protected final byte[] octets;

    public ByteSequence(byte[] octets) {
        super(octets);
        this.octets = octets;
    }

    /** The DER octet strings the octets are written as. */
    public Enumeration getObjects() {
        Vector parts = new Vector();
        parts.addElement(new ByteStream2(octets));
        return parts.elements();
    }

    private byte[] encodeParts() throws IOException {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        DerWriter out = new DerWriter(bOut);
        for (Enumeration e = getObjects(); e.hasMoreElements(); ) {
            out.writeEncodable((Asn1Encodable) e.nextElement());
        }
        return bOut.toByteArray();
    }

    @Override
    public void encode(DerWriter out) throws IOException {
        out.writeByte(0x24);
        out.writeByte(0x80);
        out.writeBytes(encodeParts());
        out.writeByte(0x00);
        out.writeByte(0x00);
    }

    @Override
    public boolean isConstructed() {
        return true;
    }

    @Override
    public int encodedLength() {
        try {
            return 2 + encodeParts().length + 2;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
