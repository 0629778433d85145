package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Enumeration;

public class DerSet extends Asn1Set {
    private int contentLength = -1;

    /**
     * create an empty set
     */
    public DerSet() {
    }

    /**
     * @param obj - a single object that makes up the set.
     */
    public DerSet(Asn1Encodable obj) {
        super(obj);
    }

    /**
     * @param v - a vector of objects making up the set.
     */
    public DerSet(ObjectList v) {
        super(v, true);
    }

    /**
     * create a set from an array of objects.
     */
    public DerSet(Asn1Encodable[] a) {
        super(a, true);
    }

    /**
     * @param v       - a vector of objects making up the set.
     * @param needsSorting true if should be sorted.
     */
    public DerSet(ObjectList v, boolean needsSorting) {
        super(v, needsSorting);
    }

    private int calculateContentLength() throws IOException {
        if (contentLength < 0) {
            int length = 0;
            for (Enumeration<?> e = getElements(); e.hasMoreElements(); ) {
                Asn1Encodable asn1Obj = (Asn1Encodable) e.nextElement();
                length += asn1Obj.toAsn1Primitive().toPrimitive().encodedLength();
            }
            contentLength = length;
        }
        return contentLength;
    }

    /*
     * DER requires the constructed, definite-length form, so the tag is written
     * as a constructed SET followed by the length of the contents.
     */
    @Override
    public void encode(DerWriter out) throws IOException {
        DerWriter dout = out.openSequence();
        int length = calculateContentLength();

        // constructed SET tag
        out.writeByte(49);
        out.writeLength(length);
        for (Enumeration<?> e = getElements(); e.hasMoreElements(); ) {
            dout.writeEncodable((Asn1Encodable) e.nextElement());
        }
    }

    /** The DER encoding of the set. */
    public byte[] toBytes() throws IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        encode(new DerWriter(bytes));
        return bytes.toByteArray();
    }

    @Override
    public int encodedLength() throws IOException {
        int length = calculateContentLength();
        return 1 + LengthUtils.lengthOfLength(length) + length;
    }
}
