package com.spire.pdf.packages;

import java.io.IOException;

/**
 * An ASN.1 SET read one element at a time: either from a stream, or from a set already in
 * memory. Its whole form is the set itself, or a set of the elements left in the stream.
 */
public class SetParser implements Asn1Convertible2, ASN1StreamParser {
    private final ObjectStreamReader reader;
    private final Asn1Set set;
    private int index;

    public SetParser(ObjectStreamReader reader) {
        this.reader = reader;
        this.set = null;
    }

    /** A parser over the elements of the set; the second argument is the set the parser belongs to. */
    public SetParser(Asn1Set set, Asn1Set owner) {
        this.reader = null;
        this.set = set;
    }

    @Override
    public Asn1Encodable readNext() throws IOException {
        return readObject();
    }

    @Override
    public Asn1Encodable readObject() throws IOException {
        if (reader != null) {
            return reader.readObject();
        }
        if (index == set.size()) {
            return null;
        }
        Asn1Encodable element = set.getElementAt(index++);
        return element instanceof Asn1Set ? ((Asn1Set) element).getParser() : element;
    }

    @Override
    public AsnObject buildPrimitive() throws IOException {
        return reader != null ? new DerSet(reader.readAll()) : set;
    }

    @Override
    public AsnObject toASN1Primitive() {
        try {
            return buildPrimitive();
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }
}
