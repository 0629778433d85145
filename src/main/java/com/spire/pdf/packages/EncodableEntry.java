package com.spire.pdf.packages;

/**
 * A control of a certificate request message (CRMF AttributeTypeAndValue): the identifier of
 * the control and its value.
 * <pre>
 * AttributeTypeAndValue ::= SEQUENCE { type OBJECT IDENTIFIER, value ANY DEFINED BY type }
 * </pre>
 */
public class EncodableEntry extends Asn1Base {
    private final ObjectIdentifier2 type;
    private final Asn1Encodable value;

    private EncodableEntry(SequenceReader sequence) {
        this.type = (ObjectIdentifier2) sequence.getObjectAt(0);
        this.value = sequence.getObjectAt(1);
    }

    public static EncodableEntry fromObject(Object obj) {
        if (obj == null || obj instanceof EncodableEntry) {
            return (EncodableEntry) obj;
        }
        return new EncodableEntry(SequenceReader.getInstance(obj));
    }

    /** The identifier of the control. */
    public ObjectIdentifier2 getName() {
        return this.type;
    }

    public Asn1Encodable getValue() {
        return this.value;
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList list = new ObjectList();
        list.add(this.type);
        list.add(this.value);
        return new CachedSequence(list);
    }
}
