/*
 * Pairs an object identifier with an optional ASN.1 value and converts it to and from a sequence.
 */
package com.spire.pdf.packages;

public class KeyValueObject extends Asn1Base {
    private ObjectIdentifier2 key;
    private Asn1Encodable value;

    /**
     * Element 0 becomes the key and element 1, when present, the value; any further elements are
     * ignored.
     */
    private KeyValueObject(SequenceReader seq) {
        key = ObjectIdentifier2.fromObject(seq.getObjectAt(0));
        if (seq.size() > 1) {
            value = seq.getObjectAt(1);
        }
    }

    public KeyValueObject(ObjectIdentifier2 key) {
        this.key = key;
        this.value = null;
    }

    public KeyValueObject(ObjectIdentifier2 key, Asn1Encodable value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Returns the same instance for a KeyValueObject and null for null, and otherwise parses the
     * input as a sequence.
     */
    public static KeyValueObject fromObject(Object input) {
        return input instanceof KeyValueObject ? (KeyValueObject) input
                : (input != null ? new KeyValueObject(SequenceReader.fromObject(input))
                : null);
    }

    public ObjectIdentifier2 getKey() {
        return key;
    }

    public Asn1Encodable getValue() {
        return value;
    }

    @Override
    public AsnObject toObject() {
        ObjectList v = new ObjectList();

        // The value is left out when it is null, so a key-only object encodes as a one-element
        // sequence.
        v.add(key);
        if (value != null) {
            v.add(value);
        }

        return new CachedSequence(v);
    }
}
