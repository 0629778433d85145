/*
 * An ASN.1 pair of a TaggedSequence and a PdfTypeHolder. It is built either from the two parts or
 * by parsing a sequence, and it is written back as a two-element sequence in the same order.
 */
package com.spire.pdf.packages;

public class DualSequence extends Asn1Base
{
    private TaggedSequence first;

    private PdfTypeHolder second;

    public DualSequence(TaggedSequence first, PdfTypeHolder second)
    {
        this.first = first;
        this.second = second;
    }
    
    private DualSequence(SequenceReader seq)
    {
        // Element 0 is read as first and element 1 as second, the same order toAsnPrimitive
        // writes, so a round trip keeps positions.
        this.first = TaggedSequence.getInstance(seq.getObjectAt(0));
        this.second = PdfTypeHolder.fromObject(seq.getObjectAt(1));
    }
    
    /**
     * Returns the argument itself if it is already a DualSequence, null for null, and otherwise
     * parses it as a sequence.
     */
    public static DualSequence getInstance(Object obj)
    {
        if (obj instanceof DualSequence)
        {
            return (DualSequence)obj;
        }
        else if (obj != null)
        {
            return new DualSequence(SequenceReader.getInstance(obj));
        }
        
        return null;
    }

    public PdfTypeHolder getSecond()
    {
        return second;
    }

    @Override
    public AsnObject toAsnPrimitive()
    {
        ObjectList v = new ObjectList();
        v.add(first);
        v.add(second);
        return new CachedSequence(v);
    }

    public TaggedSequence getFirst()
    {
        return first;
    }
}
