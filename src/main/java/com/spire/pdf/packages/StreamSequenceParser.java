package com.spire.pdf.packages;

import java.io.IOException;

/**
 * An ASN.1 SEQUENCE read one element at a time: either from a stream, or from a sequence
 * already in memory. Its whole form is the sequence itself, or a sequence of the elements left in
 * the stream.
 */
public class StreamSequenceParser implements ASN1StreamParser {
    private final ObjectStreamReader reader;
    private final SequenceReader sequence;
    private int index;

    public StreamSequenceParser(ObjectStreamReader reader) {
        this.reader = reader;
        this.sequence = null;
    }

    public StreamSequenceParser(SequenceReader sequence) {
        this.reader = null;
        this.sequence = sequence;
    }

    /** The next element, or null at the end of the sequence. */
    public Asn1Encodable readNext() throws IOException {
        return readObject();
    }

    @Override
    public Asn1Encodable readObject() throws IOException {
        if (reader != null) {
            return reader.readObject();
        }
        if (index == sequence.size()) {
            return null;
        }
        Asn1Encodable element = sequence.getElementAt(index++);
        if (element instanceof SequenceReader) {
            return ((SequenceReader) element).toParser();
        }
        return element instanceof Asn1Set ? ((Asn1Set) element).getParser() : element;
    }

    @Override
    public AsnObject buildPrimitive() throws IOException {
        return reader != null ? new CachedSequence(reader.readAll()) : sequence;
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
