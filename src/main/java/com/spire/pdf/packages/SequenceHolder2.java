/*
 * Holds an algorithm identifier and its parameters in a NameValuePair2, built either directly or
 * by parsing a sequence, and delegates toPrimitive to it.
 */
package com.spire.pdf.packages;

public class SequenceHolder2 extends Asn1Base {
    private NameValuePair2 sequence;

    private SequenceHolder2(SequenceReader seq) {
        this.sequence = NameValuePair2.fromObject(seq);
    }

    public SequenceHolder2(ObjectIdentifier2 algId, Asn1Encodable params) {
        this.sequence = new NameValuePair2(algId, params);
    }

    /**
     * Returns the same object when it is already a SequenceHolder2, null for null, and otherwise
     * parses obj through SequenceReader.getInstance.
     */
    public static SequenceHolder2 getInstance(Object obj) {
        if (obj instanceof SequenceHolder2) {
            return (SequenceHolder2) obj;
        } else {
            return obj != null ? new SequenceHolder2(SequenceReader.getInstance(obj)) : null;
        }
    }

    public ObjectIdentifier2 getAlgorithm() {
        return this.sequence.copyName();
    }

    public Asn1Encodable getParameters() {
        return this.sequence.getValue();
    }

    @Override
    public AsnObject toPrimitive() {
        return this.sequence.toPrimitive();
    }
}
