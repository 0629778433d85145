/*
 * Wraps an ASN.1 sequence of GeneralName entries, read from a SequenceReader or built from an
 * array, and converts each entry only when it is requested.
 */
package com.spire.pdf.packages;

public class NameEntrySequence extends Asn1Base
{
    public SequenceReader sequence;

    /**
     * Returns a NameEntrySequence unchanged and wraps a SequenceReader. Anything else, null
     * included, gives null.
     */
    public static NameEntrySequence getInstance(Object obj)
    {
        if (obj instanceof NameEntrySequence)
        {
            return (NameEntrySequence) obj;
        }
        if (obj instanceof SequenceReader)
        {
            return new NameEntrySequence(SequenceReader.getInstance(obj));
        }
        return null;
    }

    private NameEntrySequence(SequenceReader seq)
    {
        this.sequence = seq;
    }

    /**
     * Names are added in array order, so getNameEntry(i) matches names[i].
     */
    public NameEntrySequence(GeneralName[] names)
    {
        ObjectList v = new ObjectList();

        for (int i = 0; i != names.length; i++)
        {
            v.add(names[i]);
        }

        this.sequence = new CachedSequence(v);
    }

    public GeneralName getNameEntry(int index)
    {
        return GeneralName.getInstance(sequence.getObjectAt(index));
    }

    public int size()
    {
        return sequence.size();
    }

    @Override
    public AsnObject toASN1Primitive()
    {
        return sequence;
    }
}
