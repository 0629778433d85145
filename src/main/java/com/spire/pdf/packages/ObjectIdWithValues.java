/*
 * Pairs an object identifier with a sequence of integers and converts that pair to and from a
 * two-element ASN.1 sequence. Instances come either from decoding through getInstance or
 * fromObject, or from an identifier plus an ObjectList or a Vector of numbers. getIntegers reads
 * the stored values back as IntegerValue objects. toAsnObject emits the identifier and then the
 * values, which is the order the decoding constructor expects.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

public class ObjectIdWithValues
    extends Asn1Base
{
    private ObjectIdentifier2         objectId;
    private SequenceReader values;

    private ObjectIdWithValues(
        SequenceReader seq)
    {
        // Exactly two elements are required; any other count is rejected, with the actual size
        // appended to the message.
        if (seq.size() != 2)
        {
            throw new IllegalArgumentException(ErrorText.decode("") + seq.size());
        }

        objectId = ObjectIdentifier2.getInstance(seq.getObjectAt(0));
        values = SequenceReader.getInstance(seq.getObjectAt(1));
    }

    public ObjectIdWithValues(
        ObjectIdentifier2         objectId,
        ObjectList vec)
    {
        this.objectId = objectId;
        this.values = new CachedSequence(vec);
    }

    public ObjectIdWithValues(
        String oid,
        ObjectList    immutableSequence)
    {
        this(new ObjectIdentifier2(oid), immutableSequence);
    }

    public ObjectIdWithValues(
        String oid,
        Vector               vec)
    {
        this(oid, vectorToNode(vec));
    }

    public static ObjectIdWithValues getInstance(
        Object  obj)
    {
        if (obj instanceof ObjectIdWithValues)
        {
            return (ObjectIdWithValues)obj;
        }
        else if (obj != null)
        {
            return new ObjectIdWithValues(SequenceReader.getInstance(obj));
        }

        return null;
    }

    public static ObjectIdWithValues fromObject(Object obj)
    {
        return getInstance(obj);
    }

    /**
     * Accepts only BigInteger and Integer elements. For example, a Vector holding 5 and BigInteger
     * 7 yields two IntegerValue entries, while a Long element throws IllegalArgumentException.
     */
    private static ObjectList vectorToNode(Vector vec)
    {
        ObjectList v = new ObjectList();
        Enumeration e = vec.elements();

        while (e.hasMoreElements())
        {
            Object o = e.nextElement();

            if (o instanceof BigInteger)
            {
                v.add(new IntegerValue((BigInteger)o));
            }
            else if (o instanceof Integer)
            {
                v.add(new IntegerValue(((Integer)o).intValue()));
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }

        return v;
    }

    public IntegerValue[] getIntegers()
    {
        // Each stored element is converted on every call, so an empty values sequence gives an
        // empty array.
        IntegerValue[]          values = new IntegerValue[this.values.size()];
        int i = 0;
        while (i != this.values.size())
        {
            values[i] = IntegerValue.getInstance(this.values.getObjectAt(i));
            i++;
        }

        return values;
    }

    public ObjectIdentifier2 getObjectId()
    {
        return objectId;
    }

    @Override
    public AsnObject toAsnObject()
    {
        ObjectList v = new ObjectList();

        v.add(objectId);
        v.add(values);

        return new CachedSequence(v);
    }
}
