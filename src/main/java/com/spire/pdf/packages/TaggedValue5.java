/*
 * Holds one ASN.1 alternative: an AlgorithmIntegerPair or AsnObject stored as given, an
 * OctetStringValue wrapped under tag 0, or a ChoiceValue wrapped under tag 1. getInstance picks
 * the constructor from the runtime type. The three accessors each return their own alternative or
 * null, and encoding delegates to the stored value.
 */
package com.spire.pdf.packages;

public class TaggedValue5
        extends Asn1Base
        implements Asn1Convertible {

    private Asn1Encodable value;

    public TaggedValue5(Asn1Octets octets) {
        // Raw octets are first rebuilt as an OctetStringValue, so they end up under tag 0 through
        // the constructor below.
        this(new OctetStringValue(octets.getOctets()));
    }

    public TaggedValue5(AlgorithmIntegerPair pair) {
        this.value = pair;
    }

    public TaggedValue5(ChoiceValue choice) {
        // Tag 1 uses the same false flag that getTag1Value passes when reading the choice back.
        this.value = new Asn1Wrapper(false, 1, choice);
    }

    public TaggedValue5(OctetStringValue octetString) {
        this.value = new Asn1Wrapper(false, 0, octetString);
    }

    public TaggedValue5(AsnObject object) {
        this.value = object;
    }

    public static TaggedValue5 getTagged(TaggedObject tagged, boolean explicit) {
        // Only explicit tagging is accepted. The inner object is then resolved like any other
        // input.
        if (!explicit) {
            throw new IllegalArgumentException(ResourceStrings2.decodeString(""));
        } else {
            return getInstance(tagged.getObject());
        }
    }

    public static TaggedValue5 getInstance(Object obj) {
        // Null and existing instances are returned as they are. Other types are matched in order,
        // and an unmatched type throws with its class name appended.
        if (obj != null && !(obj instanceof TaggedValue5)) {
            if (obj instanceof AlgorithmIntegerPair) {
                return new TaggedValue5((AlgorithmIntegerPair) obj);
            } else if (obj instanceof OctetStringValue) {
                return new TaggedValue5((OctetStringValue) obj);
            } else if (obj instanceof ChoiceValue) {
                return new TaggedValue5((ChoiceValue) obj);
            } else if (obj instanceof TaggedObject) {
                // A TaggedObject is stored directly without a new tag, so the tag accessors see
                // its own tag number.
                return new TaggedValue5((TaggedObject) obj);
            } else {
                throw new IllegalArgumentException(new StringBuilder().insert(0, PdfRuntimeException3.decodeString("")).append(obj.getClass().getName()).toString());
            }
        } else {
            return (TaggedValue5) obj;
        }
    }

    public Asn1Encodable getValue() {
        return this.value;
    }

    public ChoiceValue getTag1Value() {
        // Returns non-null only when the value is tagged with number 1, as one built from a
        // ChoiceValue is.
        return this.value instanceof TaggedObject && ((TaggedObject) this.value).getTagNo() == 1 ? ChoiceValue.getInstanceTagged((TaggedObject) this.value, false) : null;
    }

    @Override
    public AsnObject toPrimitive() {
        return this.value.toPrimitive();
    }

    public OctetStringValue getTag0Value() {
        return this.value instanceof TaggedObject && ((TaggedObject) this.value).getTagNo() == 0 ? OctetStringValue.getInstanceTagged((TaggedObject) this.value, false) : null;
    }

    public AlgorithmIntegerPair getAlgorithmPair() {
        return this.value instanceof AlgorithmIntegerPair ? (AlgorithmIntegerPair) this.value : null;
    }
}
