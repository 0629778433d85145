package com.spire.pdf.packages;

/**
 * An ASN.1 SEQUENCE value that its holders keep as read and write back as it stands.
 */
public class PairedItem extends Asn1Base
{
    private final SequenceReader sequence;

    public PairedItem(SequenceReader sequence)
    {
        this.sequence = sequence;
    }

    public static PairedItem getTagged(TaggedObject tagged, boolean explicit)
    {
        return getInstance(SequenceReader.getTagged(tagged, explicit));
    }

    public static PairedItem getInstance(Object obj)
    {
        if (obj instanceof PairedItem)
        {
            return (PairedItem) obj;
        }
        if (obj != null)
        {
            return new PairedItem(SequenceReader.getInstance(obj));
        }
        return null;
    }

    @Override
    public AsnObject toPrimitive()
    {
        return sequence;
    }
}
