package com.spire.pdf.packages;

/**
 * One encoded extension of a certificate or an attribute: the sequence whose first element is
 * the identifier that names it.
 */
public class EncodedData extends Asn1Base {

    private final SequenceReader sequence;

    public EncodedData(Asn1Encodable encoded) {
        this.sequence = SequenceReader.getInstance(encoded);
    }

    /** The dotted identifier that names the extension. */
    public String getOid() {
        return ObjectIdentifier2.getInstance(sequence.getObjectAt(0)).getId();
    }

    @Override
    public AsnObject toPrimitive() {
        return sequence;
    }
}
