/*
 * Pairs a required CertBlock with an optional one that is encoded first, wrapped with tag 0, and
 * converts between this pair and a sequence. The private constructor treats element 0 as the
 * optional part only when it is a TaggedObject and then takes the required part from element 1.
 * toAsnObject writes the two parts back in that same order.
 */
package com.spire.pdf.packages;

public class OptionalPairSequence extends Asn1Base
{
    private final CertBlock optionalPart;
    private final CertBlock requiredPart;

    public OptionalPairSequence(CertBlock obj)
    {
        this.optionalPart = null;
        this.requiredPart = obj;
    }

    public OptionalPairSequence(CertBlock optionalPart, CertBlock requiredPart)
    {
        this.optionalPart = optionalPart;
        this.requiredPart = requiredPart;
    }

    private OptionalPairSequence(SequenceReader seq)
    {
        if (seq.getObjectAt(0) instanceof TaggedObject)
        {
            this.optionalPart = CertBlock.getTagged(TaggedObject.getInstance(seq.getObjectAt(0)), true);
            this.requiredPart = CertBlock.getInstance(seq.getObjectAt(1));
        }
        else
        {
            this.optionalPart = null;
            this.requiredPart = CertBlock.getInstance(seq.getObjectAt(0));
        }
    }

    /**
     * Returns the argument itself when it already has this type and null for null; any other
     * object is parsed through SequenceReader.getInstance.
     */
    public static OptionalPairSequence getInstance(Object obj)
    {
        if (obj instanceof OptionalPairSequence)
        {
            return (OptionalPairSequence)obj;
        }
        else if (obj != null)
        {
            return new OptionalPairSequence(SequenceReader.getInstance(obj));
        }

        return null;
    }

    @Override
    public AsnObject toAsnObject()
    {
        ObjectList v = new ObjectList();

        // With no optional part, the sequence holds just the required part, the one-element form
        // the parser reads back with optionalPart null.
        if (this.optionalPart != null)
        {
            v.add(new Asn1Wrapper(true, 0, optionalPart));
        }

        v.add(requiredPart);

        return new CachedSequence(v);
    }

    public CertBlock getOptionalPart()
    {
        return this.optionalPart;
    }

    public CertBlock getRequiredPart()
    {
        return this.requiredPart;
    }
}
