/*
 * An ASN.1 pair of an object identifier and an arbitrary encodable value, read from and written as
 * a two-element sequence.
 */
package com.spire.pdf.packages;

public class KeyValuePair3 extends Asn1Base
{
    private ObjectIdentifier key;
    private Asn1Encodable value;

    public KeyValuePair3(SequenceReader sequenceReader)
    {
        // Element 0 must convert to an identifier, element 1 is kept as given, and any elements
        // after index 1 are ignored.
        key = ObjectIdentifier.fromObject(sequenceReader.getObjectAt(0));
        value = sequenceReader.getObjectAt(1);
    }

    public KeyValuePair3(ObjectIdentifier objectIdentifier, Asn1Encodable asn1Encodable)
    {
        key = objectIdentifier;
        value = asn1Encodable;
    }

    public static KeyValuePair3 fromTagged(TaggedObject taggedObject, boolean z)
    {
        return fromObject(SequenceReader.fromTagged(taggedObject, z));
    }

    public static KeyValuePair3 fromObject(Object obj)
    {
        // An existing instance is returned unchanged, null yields null, and any other object is
        // read as a sequence.
        return obj instanceof KeyValuePair3 ? (KeyValuePair3) obj : obj != null ? new
            KeyValuePair3(SequenceReader.fromObject(obj)) : null;
    }

    @Override
    public AsnObject toASN1Primitive()
    {
        // Key comes first and value second, the same order the sequence constructor reads them in.
        ObjectList aSN1EncodableVector = new ObjectList();
        aSN1EncodableVector.add(key);
        aSN1EncodableVector.add(value);
        return new CachedSequence(aSN1EncodableVector);
    }

    public Asn1Encodable getValue()
    {
        return value;
    }

    public ObjectIdentifier getKey()
    {
        return key;
    }
}
