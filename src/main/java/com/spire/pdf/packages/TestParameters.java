/*
 * Converts one profession entry between its ASN.1 sequence and its five fields. fromObject passes
 * null and existing instances through and parses a SequenceReader with the private constructor.
 * toPrimitive writes the fields back in schema order and leaves out each optional field that is
 * null.
 */
package com.spire.pdf.packages;

/**
 * The profession entry of an attribute certificate (ISIS-MTT):
 * <pre>
 * ProfessionInfo ::= SEQUENCE {
 *      namingAuthority    [0] EXPLICIT NamingAuthority OPTIONAL,
 *      professionItems    SEQUENCE OF DirectoryString,
 *      professionOIDs     SEQUENCE OF OBJECT IDENTIFIER OPTIONAL,
 *      registrationNumber PrintableString OPTIONAL,
 *      addProfessionInfo  OCTET STRING OPTIONAL }
 * </pre>
 */
public class TestParameters extends Asn1Base {
    /**
     * In schema order, these hold the naming authority, profession items, profession OIDs,
     * registration number and additional information.
     */
    private EndpointInfo identity;
    private TextString[] values;
    private ObjectIdentifier2[] types;
    private String label;
    private ByteStream2 stream;

    public TestParameters(EndpointInfo identity, TextString[] values, ObjectIdentifier2[] types, String label,
            ByteStream2 stream) {
        this.identity = identity;
        this.values = values;
        this.types = types;
        this.label = label;
        this.stream = stream;
    }

    private TestParameters(SequenceReader seq) {
        int index = 0;
        // An optional element tagged [0] comes first; any other tag number is rejected, with the
        // number as the message.
        Asn1Encodable item = seq.getObjectAt(index++);
        if (item instanceof TaggedObject) {
            TaggedObject tagged = (TaggedObject) item;
            if (tagged.getTag() != 0) {
                throw new IllegalArgumentException(String.valueOf(tagged.getTag()));
            }
            this.identity = EndpointInfo.getInstance(tagged, true);
            item = seq.getObjectAt(index++);
        }
        // The next element must be the items sequence, whether or not a tag was read before it.
        SequenceReader items = SequenceReader.getInstance(item);
        this.values = new TextString[items.size()];
        for (int i = 0; i < this.values.length; i++) {
            this.values[i] = TextString.fromObject(items.getObjectAt(i));
        }
        // The remaining optional elements are told apart by their class, not by their position.
        while (index < seq.size()) {
            item = seq.getObjectAt(index++);
            if (item instanceof SequenceReader) {
                SequenceReader oids = (SequenceReader) item;
                this.types = new ObjectIdentifier2[oids.size()];
                for (int i = 0; i < this.types.length; i++) {
                    this.types[i] = ObjectIdentifier2.getInstance(oids.getObjectAt(i));
                }
            } else if (item instanceof DerOctetString) {
                this.label = ((DerOctetString) item).getString();
            } else if (item instanceof Asn1Octets) {
                this.stream = item instanceof ByteStream2 ? (ByteStream2) item
                        : new ByteStream2(((Asn1Octets) item).getOctets());
            } else {
                throw new IllegalArgumentException(item.getClass().getName());
            }
        }
    }

    public static TestParameters fromObject(Object obj) {
        // Null comes back as null, and an existing instance is returned as it is.
        if (obj == null || obj instanceof TestParameters) {
            return (TestParameters) obj;
        }
        if (obj instanceof SequenceReader) {
            return new TestParameters((SequenceReader) obj);
        }
        throw new IllegalArgumentException(obj.getClass().getName());
    }

    public EndpointInfo getIdentity() {
        return identity;
    }

    public TextString[] getValues() {
        return values;
    }

    public ObjectIdentifier2[] getTypes() {
        return types;
    }

    public String getLabel() {
        return label;
    }

    public ByteStream2 getStream() {
        return stream;
    }

    /** The primitive form, as it is encoded. */
    public AsnObject getEncoding() {
        return toPrimitive();
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList v = new ObjectList();
        if (identity != null) {
            // Explicit [0] tag, the same form the parsing constructor reads with
            // getInstance(tagged, true).
            v.add(new Asn1Wrapper(true, 0, identity));
        }
        // The items are written every time, as the one element that is not optional.
        v.add(new CachedSequence(values));
        if (types != null) {
            v.add(new CachedSequence(types));
        }
        if (label != null) {
            v.add(new DerOctetString(label, true));
        }
        if (stream != null) {
            v.add(stream);
        }
        return new CachedSequence(v);
    }
}
