/*
 * Reads the elements of an indefinite-length application-specific value from one shared reader.
 * readObject hands back one element at a time, and buildPrimitive drains the rest into a single
 * constructed object, so any element read before it is left out.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;

/**
 * An application-specific ASN.1 value of indefinite length, read from a stream element by
 * element; its whole form is a constructed {@link ApplicationSpecificObject}.
 */
public class ApplicationSpecificParser implements ASN1StreamParser {
    private final int tagNo;
    private final ObjectStreamReader source;

    public ApplicationSpecificParser(int tagNo, ObjectStreamReader source) {
        this.tagNo = tagNo;
        this.source = source;
    }

    @Override
    public Asn1Encodable readObject() throws IOException {
        return source.readObject();
    }

    @Override
    public AsnObject buildPrimitive() throws IOException {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        DerWriter out = new DerWriter(content);
        // Each element left in the reader is written in DER, one after another, and the bytes
        // become the content of the constructed object.
        ObjectList elements = source.readAll();
        for (Enumeration e = elements.items.elements(); e.hasMoreElements(); ) {
            out.writeEncodable((Asn1Encodable) e.nextElement());
        }
        return new ApplicationSpecificObject(true, tagNo, content.toByteArray());
    }

    @Override
    public AsnObject toASN1Primitive() {
        try {
            return buildPrimitive();
        } catch (IOException e) {
            // The IOException becomes unchecked, keeping its message and cause.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
