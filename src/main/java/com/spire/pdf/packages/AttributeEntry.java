/*
 * Wraps an attribute as a pair of an object identifier and a set of values, held in one
 * TwoPartSequence that every accessor reads. The constructors either adopt an existing encodable
 * through TwoPartSequence.fromObject or build the pair from an identifier plus values wrapped in a
 * DerSet.
 */
package com.spire.pdf.packages;

public class AttributeEntry
    extends Asn1Base
{
    public TwoPartSequence pair;

    public AttributeEntry(
        Asn1Encodable obj)
    {
        pair = TwoPartSequence.fromObject(obj);
    }

    public AttributeEntry(
        String          i_id,
        Asn1Encodable v_set)
    {
        pair = new TwoPartSequence(new ObjectIdentifier(i_id), new DerSet(v_set));
    }

    public AttributeEntry(
        String          i_id,
        ObjectList v_set)
    {
        pair = new TwoPartSequence(new ObjectIdentifier(i_id), new DerSet(v_set));
    }

    public AttributeEntry(
        ObjectIdentifier2 oid,
        DerSet values)
    {
        pair = new TwoPartSequence(new ObjectIdentifier(oid.getId()), values);
    }

    public static AttributeEntry getInstance(Object obj)
    {
        // A null input or an existing entry is returned unchanged; any other object must be an
        // Asn1Encodable, or the cast throws ClassCastException.
        if (obj == null || obj instanceof AttributeEntry)
        {
            return (AttributeEntry) obj;
        }
        return new AttributeEntry((Asn1Encodable) obj);
    }

    public String getName()
    {
        // Reads the identifier string from a copy of the pair's first element.
        return pair.copyFirst().getId();
    }

    @Override
    public AsnObject toPrimitive()
    {
        return pair.toPrimitive();
    }

    public Asn1Encodable[] getValues()
    {
        Asn1Set set = pair.getSecond();
        // Copies the set into a new array of the same size, so the caller can reorder the array
        // without touching the pair.
        Asn1Encodable[] values = new Asn1Encodable[set.size()];
        for (int i = 0; i != set.size(); i++)
        {
            values[i] = set.getElementAt(i);
        }
        return values;
    }
}
