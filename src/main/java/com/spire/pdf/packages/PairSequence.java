/*
 * Pairs an object identifier with parameters carried inside a tagged wrapper, and converts between
 * that pair and an ASN.1 sequence.
 */
package com.spire.pdf.packages;

public class PairSequence
        extends Asn1Base
{
    private ObjectIdentifier2          algorithmId;
    private Asn1Encodable parameters;

    private PairSequence(SequenceReader seq)
    {
        // Element 0 is cast to the identifier, and element 1 to an Asn1Wrapper whose inner object
        // becomes the parameters. Any other types throw ClassCastException.
        this.algorithmId = (ObjectIdentifier2)seq.getObjectAt(0);

        Asn1Wrapper tag = (Asn1Wrapper)seq.getObjectAt(1);

        this.parameters = tag.getObject();
    }

    public PairSequence(ObjectIdentifier2 algorithmId, Asn1Encodable parameters)
    {
        this.algorithmId = algorithmId;
        this.parameters = parameters;
    }

    public static PairSequence getInstance(Object o)
    {
        // An existing PairSequence is returned as it is and null gives null. Anything else is read
        // through SequenceReader.getInstance.
        if (o instanceof PairSequence)
        {
            return (PairSequence)o;
        }
        else if (o != null)
        {
            return new PairSequence(SequenceReader.getInstance(o));
        }

        return null;
    }

    public ObjectIdentifier2 getAlgorithmId()
    {
        return algorithmId;
    }

    public Asn1Encodable getParameters()
    {
        return parameters;
    }

    @Override
    public AsnObject toAsn1Object()
    {
        ObjectList v = new ObjectList();

        v.add(algorithmId);
        // The parameters are wrapped in an Asn1Wrapper built with 0, which the parsing constructor
        // unwraps again.
        v.add(new Asn1Wrapper(0, parameters));

        return new CachedSequence(v);
    }
}
