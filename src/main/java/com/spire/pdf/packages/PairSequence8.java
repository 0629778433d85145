/*
 * Pairs an object identifier with arbitrary parameters and encodes them as a two-element ASN.1
 * sequence; getInstance returns an existing instance as is or reads one from a sequence.
 */
package com.spire.pdf.packages;

public class PairSequence8 extends Asn1Base
{
    private ObjectIdentifier2 identifier;
    private Asn1Encodable parameters;

    private PairSequence8(SequenceReader seq)
    {
        // Element 0 must be an ObjectIdentifier2 or the cast throws ClassCastException; only
        // elements 0 and 1 are read.
        identifier = (ObjectIdentifier2)seq.getObjectAt(0);
        parameters = seq.getObjectAt(1);
    }

    public PairSequence8(ObjectIdentifier2 identifier, Asn1Encodable parameters)
    {
        this.identifier = identifier;
        this.parameters = parameters;
    }

    public static PairSequence8 getInstance(Object obj)
    {
        // A null argument falls through to IllegalArgumentException.
        if (obj instanceof PairSequence8)
        {
            return (PairSequence8)obj;
        }
        else if (obj != null)
        {
            return new PairSequence8(SequenceReader.getInstance(obj));
        }

        throw new IllegalArgumentException(PdfFlagName.decodeString(""));
    }

    /**
     * Encodes the identifier and the parameters as a two-element sequence.
     */
    @Override
    public AsnObject toAsn1Object()
    {
        ObjectList v = new ObjectList();
        v.add(identifier);
        v.add(parameters);
        return new CachedSequence(v);
    }

    public Asn1Encodable getParameters()
    {
        return parameters;
    }

    public ObjectIdentifier2 getIdentifier()
    {
        return identifier;
    }

}
