/*
 * Reads a sequence made of an optional prefix followed by an inner sequence whose elements must
 * all be of one kind: object identifiers, algorithm parameters or byte strings. `toPrimitive`
 * rebuilds the same layout from the parsed fields. The shared `itemType` field records which kind
 * was found, and `toArray` uses it to choose the type of array it returns.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;
import java.util.Vector;

public class ChoiceSequence extends Asn1Base{
	public static final int TYPE_BYTES = 1;
    public static final int TYPE_OID = 2;
    public static final int TYPE_ALGORITHM = 3;
    
	public ObjectSequence2 prefix = null;
    public Vector items = new Vector();
    public int itemType = -1;

    /**
     * `count` is the position of the inner item sequence within the outer sequence. It becomes 1
     * when a prefix occupies position 0.
     */
    private ChoiceSequence(SequenceReader seq)
    {
        int count = 0;
        if (seq.getObjectAt(0) instanceof TaggedObject)
        {
            // A tagged first element is always taken as the prefix. An untagged one is taken as
            // the prefix only when the outer sequence has exactly two elements.
            prefix = ObjectSequence2.getTagged((TaggedObject)seq.getObjectAt(0), false);
            count = 1;
        }
        else if (seq.size() == 2)
        {
            prefix = ObjectSequence2.getInstance(seq.getObjectAt(0));
            count = 1;
        }

        // Anything other than a sequence at position `count` is rejected, so the item list is
        // required even when a prefix is present.
        if (!(seq.getObjectAt(count) instanceof SequenceReader))
        {
            throw new IllegalArgumentException(ArrayUtils3.unmask(""));
        }
        Enumeration e =((SequenceReader)seq.getObjectAt(count)).getObjects();
        while (e.hasMoreElements())
        {
            Object item = e.nextElement();

            int type;

            if (item instanceof ObjectIdentifier2)
            {
                type = TYPE_OID;
            }
            else if (item instanceof AlgorithmParams)
            {
                type = TYPE_ALGORITHM;
            }
            else if (item instanceof ByteStream2)
            {
                type = TYPE_BYTES;
            }
            else
            {
                throw new IllegalArgumentException(Strings6.decodeString(""));
            }

            // The first item fixes the kind for the whole list. Each later item of a different
            // kind throws. If the inner sequence is empty, `itemType` stays -1.
            if (itemType < 0)
            {
                itemType = type;
            }

            if (type != itemType)
            {
                throw new IllegalArgumentException(ArrayUtils3
						.unmask(""));
            }

            items.addElement(item);
        }
    }
    
    /**
     * An existing instance is returned as it is, and null gives null. Any other object is parsed
     * through `SequenceReader.getInstance`.
     */
    public static ChoiceSequence getInstance(Object obj)
    {
        if (obj instanceof ChoiceSequence)
        {
            return (ChoiceSequence)obj;
        }
        else if (obj != null)
        {
            return new ChoiceSequence(SequenceReader.getInstance(obj));
        }

        return null;
    }
    
    public int getItemType()
    {
        return itemType;
    }

    @Override
    public AsnObject toPrimitive()
    {
        ObjectList oid = new ObjectList();

        if (prefix != null)
        {
            // The prefix is written inside a wrapper with tag number 0, and the items are written
            // as a nested sequence. This mirrors the order the constructor expects.
            oid.add(new Asn1Wrapper(0, prefix));
        }

        ObjectList subv =new ObjectList();

        Enumeration e = items.elements();
        while (e.hasMoreElements())
        {
            subv.add((Asn1Encodable)e.nextElement());
        }

        oid.add(new CachedSequence(subv));

        return new CachedSequence(oid);
    }

	public ObjectSequence2 getPrefix() {
		return prefix;
	}

    /**
     * The array element type follows `getItemType`. Any type other than bytes or OID, including -1
     * for an empty list, falls into the last branch and yields an `AlgorithmParams` array; for an
     * empty list that array has length 0.
     */
    public Object[] toArray()
    {
        Object[] values = null;

        if (getItemType() == TYPE_BYTES)
        {
            values = new Asn1Octets[items.size()];
            for (int i = 0; i != values.length; i++)
            {
                values[i] = (Asn1Octets)items.elementAt(i);
            }
        }
        else if (getItemType() == TYPE_OID)
        {
            values = new ObjectIdentifier2[items.size()];
            for (int i = 0; i != values.length; i++)
            {
                values[i] = (ObjectIdentifier2)items.elementAt(i);
            }
        }
        else
        {
            values = new AlgorithmParams[items.size()];
            for (int i = 0; i != values.length; i++)
            {
                values[i] = (AlgorithmParams)items.elementAt(i);
            }
        }
        
        return values;
    }
	
}
