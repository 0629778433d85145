/*
 * Wraps an array of GeneralName values as an ASN.1 object. getInstance accepts an existing
 * instance as it is, or reads anything SequenceReader accepts and converts each element with
 * GeneralName.getInstance. The tagged and context lookups both go through getInstance, and
 * toPrimitive writes the names back out as a sequence. toArray hands out copies, while the array
 * constructor keeps the array it is given.
 */
package com.spire.pdf.packages;

/**
 * A sequence of {@link GeneralName} entries.
 */
public class ObjectSequence2
    extends Asn1Base
{
    private final GeneralName[] names;

    private ObjectSequence2(SequenceReader seq)
    {
        // The array is sized from the sequence first, and element i of the sequence becomes
        // names[i], so the order is kept.
        this.names = new GeneralName[seq.size()];

        int i = 0;

        while (i != seq.size())
        {
            GeneralName name = GeneralName.getInstance(seq.getObjectAt(i));

            this.names[i++] = name;
        }
    }

    public ObjectSequence2(
        GeneralName    name)
    {
        this.names = new GeneralName[] { name };
    }

    public ObjectSequence2(
        GeneralName[]  names)
    {
        this.names = names;
    }


    public static ObjectSequence2 getTagged(
        TaggedObject  taggedObject,
        boolean       declaredExplicit)
    {
        return getInstance(SequenceReader.getTagged(taggedObject, declaredExplicit));
    }

    public static ObjectSequence2 getFromContext(
        ContextSource ctx,
        ObjectIdentifier2 tag)
    {
        return getInstance(ctx.getValue(tag));
    }

    public static ObjectSequence2 getInstance(
        Object  obj)
    {
        if (obj instanceof ObjectSequence2)
        {
            return (ObjectSequence2)obj;
        }
        else if (obj != null)
        {
            return new ObjectSequence2(SequenceReader.getInstance(obj));
        }

        // A null input gives null rather than an exception.
        return null;
    }

    public GeneralName[] toArray()
    {
        // This is a shallow copy: callers can replace entries without touching this object, but
        // the GeneralName objects are shared.
        GeneralName[] tmp = new GeneralName[this.names.length];

        System.arraycopy(names, 0, tmp, 0, this.names.length);

        return tmp;
    }

    /** The names, as toArray gives them. */
    public GeneralName[] getNames()
    {
        return toArray();
    }

    @Override
    public AsnObject toPrimitive()
    {
        // The internal array is passed on directly, not a copy.
        return new CachedSequence(names);
    }

    @Override
    public String toString()
    {
        StringBuffer  buf = new StringBuffer();
        // A separator read from a system property follows the heading and each name, and each name
        // is indented by four spaces.
        String        sep = System.getProperty(ExtensionSet.decrypt(""));

        buf.append(ContentDisposition.decryptString(""));
        buf.append(sep);
        for (int i = 0; i != names.length; i++)
        {
            buf.append("    ");
            buf.append(names[i]);
            buf.append(sep);
        }
        return buf.toString();
    }
}
