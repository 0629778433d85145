/*
 * Reads and rebuilds an ASN.1 structure: an object identifier, followed by a sequence holding a
 * parameter block and an algorithm description. The constructor takes these from a sequence reader
 * in that order, and toAsn1Object writes the same two-level nesting back out.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

/**
 * ASN.1相关。
 */
public class Asn1Extension extends AlgorithmIdentifier2 implements PdfNameTable2 {
    private ObjectIdentifier2 oid;
    private SequenceHolder2 parameters;
    private AlgorithmInfo payload;

    public Asn1Extension(final SequenceReader seq) {
        super(seq);
        final Enumeration objects = seq.getObjects();
        this.oid = (ObjectIdentifier2) objects.nextElement();

        final Enumeration e = ((SequenceReader) objects.nextElement()).getObjects();
        final SequenceReader first = (SequenceReader) e.nextElement();
        // If the inner sequence starts with the PBKDF2 identifier, the parameters are built from
        // that identifier and the integer at index 1. Any other first identifier is passed whole
        // to the general parser.
        if (first.getObjectAt(0).equals(PBKDF2)) {
            this.parameters = new SequenceHolder2(PBKDF2, Asn1Integer2.getInstance(first.getObjectAt(1)));
        } else {
            this.parameters = SequenceHolder2.getInstance(first);
        }
        // The payload is the element that follows the parameter sequence inside the second outer
        // element.
        this.payload = AlgorithmInfo.getInstance(e.nextElement());
    }

    @Override
    public ObjectIdentifier2 getName() {
        return oid;
    }

    public SequenceHolder2 getParameters() {
        return parameters;
    }

    public AsnObject toAsn1Object() {
        final ObjectList v = new ObjectList();
        final ObjectList v2 = new ObjectList();

        v.add(this.oid);
        v2.add(this.parameters);
        v2.add(this.payload);
        v.add(new CachedSequence(v2));

        return new CachedSequence(v);
    }

    public AlgorithmInfo getPayload() {
        return payload;
    }
}
