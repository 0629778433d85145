/*
 * getInstance hands back an existing OtherName as is, null for null, and otherwise parses a
 * sequence. toPrimitive rebuilds the two-element sequence with the value wrapped again under tag
 * 0.
 */
package com.spire.pdf.packages;

/**
 * A name of another form: SEQUENCE { type-id OBJECT IDENTIFIER, value [0] EXPLICIT ANY }.
 */
public class OtherName extends Asn1Base {
    private final ObjectIdentifier2 typeId;

    private final Asn1Encodable value;

    private OtherName(SequenceReader seq) {
        this.typeId = (ObjectIdentifier2) seq.getObjectAt(0);
        // The second element must be a tagged object, and only its content is kept.
        this.value = TaggedObject.getInstance(seq.getObjectAt(1)).getObject();
    }

    public static OtherName getInstance(Object obj) {
        if (obj instanceof OtherName) {
            return (OtherName) obj;
        }
        return obj != null ? new OtherName(SequenceReader.getInstance(obj)) : null;
    }

    @Override
    public AsnObject toPrimitive() {
        return new CachedSequence(new Asn1Encodable[] { this.typeId, new Asn1Wrapper(true, 0, this.value) });
    }
}
