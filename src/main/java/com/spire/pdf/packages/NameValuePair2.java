/*
 * Holds an object identifier and optional parameters. It is built from a parsed one- or
 * two-element sequence, from an identifier, from a string, or from an identifier with parameters.
 * hasValue separates parameters never given from parameters given as null, and toPrimitive encodes
 * the latter as ASN.1 NULL.
 */
package com.spire.pdf.packages;

/**
 * An algorithm identifier (RFC 5280): an algorithm's object identifier with its optional
 * parameters. It is the AlgorithmIdentifier2 that much of the library names so, and stands
 * wherever one is asked for.
 */
public class NameValuePair2 extends AlgorithmIdentifier2 {
    private ObjectIdentifier2 name;
    private Asn1Encodable value;
    /**
     * True once parameters are supplied, even as null; false limits the encoding to the identifier
     * alone.
     */
    private boolean hasValue = false;

    public NameValuePair2(SequenceReader seq) {
        // A sequence of 0 or more than 2 elements throws IllegalArgumentException with its size
        // appended to the message. With exactly 2, the second element is kept as the parameters.
        if (seq.size() >= 1 && seq.size() <= 2) {
            this.name = ObjectIdentifier2.fromObject(seq.getElementAt(0));
            if (seq.size() == 2) {
                this.hasValue = true;
                this.value = seq.getElementAt(1);
            } else {
                this.value = null;
            }

        } else {
            throw new IllegalArgumentException(new StringBuilder()
                    .insert(0, MessageStrings.decodeString("")).append(seq.size()).toString());
        }
    }

    public NameValuePair2(ObjectIdentifier2 name) {
        this.name = name;
    }

    /**
     * Sets hasValue even when value is null, so (oid, null) encodes as a two-element sequence
     * ending in ASN.1 NULL.
     */
    public NameValuePair2(ObjectIdentifier2 name, Asn1Encodable value) {
        this.hasValue = true;
        this.name = name;
        this.value = value;
    }

    /**
     * Parses the string into a new ObjectIdentifier2; no parameters are set.
     */
    public NameValuePair2(String name) {
        this.name = new ObjectIdentifier2(name);
    }

    public static NameValuePair2 fromTagged(TaggedObject taggedObj, boolean explicit) {
        return fromObject(SequenceReader.fromTagged(taggedObj, explicit));
    }

    /**
     * Null and existing instances are returned as they are. Identifiers and strings are wrapped
     * without parameters, and anything else is read as a sequence, which throws for a wrong
     * element count.
     */
    public static NameValuePair2 fromObject(Object obj) {
        if (obj != null && !(obj instanceof NameValuePair2)) {
            if (obj instanceof ObjectIdentifier2) {
                return new NameValuePair2((ObjectIdentifier2) obj);
            } else {
                return obj instanceof String ? new NameValuePair2((String) obj) : new NameValuePair2(SequenceReader.fromObject(obj));
            }
        } else {
            return (NameValuePair2) obj;
        }
    }

    public ObjectIdentifier2 getName() {
        return this.name;
    }

    /**
     * Unlike getName, builds a new ObjectIdentifier2 from the name's string form.
     */
    public ObjectIdentifier2 copyName() {
        return new ObjectIdentifier2(this.name.getString());
    }

    public Asn1Encodable getValue() {
        return this.value;
    }

    // The other names its callers give the algorithm, its copy, its parameters and its encoding.

    public ObjectIdentifier2 getAlgorithm() {
        return getName();
    }

    public ObjectIdentifier2 getAlgorithmId() {
        return getName();
    }

    public ObjectIdentifier2 getAlgorithmName() {
        return getName();
    }

    public ObjectIdentifier2 getCopyOfName() {
        return copyName();
    }

    public Asn1Encodable getParameters() {
        return getValue();
    }

    public static NameValuePair2 getInstance(Object obj) {
        return fromObject(obj);
    }

    /**
     * Returns the same bytes as getEncoded and passes on its IOException.
     */
    public byte[] toBytes() throws java.io.IOException {
        return getEncoded();
    }

    /**
     * Encodes the identifier, followed by the parameters or ASN.1 NULL in their place, but only
     * when hasValue is set.
     */
    @Override
    public AsnObject toPrimitive() {
        ObjectList vector = new ObjectList();
        vector.add(this.name);
        if (this.hasValue) {
            if (this.value != null) {
                vector.add(this.value);
            } else {
                vector.add(Asn1Null.INSTANCE);
            }
        }

        return new CachedSequence(vector);
    }

    @Override
    public ObjectIdentifier2 getObjectId() {
        return getName();
    }

    @Override
    public ObjectIdentifier2 getAlgorithmOid() {
        return getName();
    }

    @Override
    public AsnObject toAsnObject() {
        return toPrimitive();
    }
}
