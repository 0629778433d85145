package com.spire.pdf.packages;

public class VersionedSequence
        extends Asn1Base{
    private OptionalItem optional;
    private CertBlock version;

    public VersionedSequence(
            CertBlock val)
    {
        version = val;

    }

    private VersionedSequence(
            SequenceReader seq)
    {

        version = CertBlock.getInstance(seq.getObjectAt(0));

        if(seq.size() == 2)
        {
            optional = OptionalItem.getInstance(seq.getObjectAt(1));
        }
    }

    /**
     * return a VersionedSequence object from the given object.
     * <p>
     * Accepted inputs:</p>
     * <ul>
     * <li> null &rarr; null</li>
     * <li> {@link VersionedSequence} object</li>
     * <li> any other object, read as a sequence</li>
     * </ul>
     *
     * @param obj the object we want converted.
     */
    public static VersionedSequence getInstance(
            Object obj)
    {
        if (obj instanceof VersionedSequence)
        {
            return((VersionedSequence)obj);
        }
        else if(obj != null)
        {
            return new VersionedSequence(SequenceReader.getInstance(obj));
        }

        return null;
    }

    public CertBlock getVersion(){
        return this.version;
    }

    public OptionalItem getOptional(){
        return this.optional;
    }

    /**
     * Produce a sequence of the version followed by the optional part, if present.
     */
    @Override
    public AsnObject toASN1Primitive()
    {
        ObjectList v = new ObjectList();
        v.add(this.version);
        if (this.optional != null)
        {
            v.add(this.optional);
        }

        return new CachedSequence(v);
    }

    public OptionalItem getOptionalPart() {
        return optional;
    }
}
