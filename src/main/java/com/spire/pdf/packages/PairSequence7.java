/*
 * ASN.1 sequence pairing an algorithm identifier with an octet string of parameters. getInstance
 * accepts an existing instance, a parsed sequence or a tagged object. toASN1Primitive emits the
 * two fields in the same order the sequence constructor reads them.
 */
package com.spire.pdf.packages;

public class PairSequence7
        extends Asn1Base
{
    public ObjectIdentifier2 algorithm;
    public Asn1Octets parameters;

    public static PairSequence7 getInstance(Object obj)
    {
        if (obj instanceof PairSequence7)
        {
            return (PairSequence7)obj;
        }
        else if (obj != null)
        {
            // Only SequenceReader input is parsed. Any other non-null object throws
            // IllegalArgumentException whose message ends with the object's class name.
            if (!(obj instanceof SequenceReader))
            {
                throw new IllegalArgumentException(new StringBuilder()
                        .insert(0, MessageDecoder.decode(""))
                        .append(obj.getClass().getName()).toString());
            }
            return new PairSequence7((SequenceReader) obj);
        }

        return null;
    }

    public static PairSequence7 getInstance( TaggedObject obj, boolean explicit)
    {
        // The explicit flag goes unchanged to SequenceReader.getInstance, which unwraps the tagged
        // object before the plain overload runs.
        return getInstance(SequenceReader.getInstance(obj, explicit));
    }

    public PairSequence7(SequenceReader seq)
    {
        this.algorithm = (ObjectIdentifier2)seq.getObjectAt(0);

        // Element 1 must be an octet string; any other type throws ClassCastException.
        this.parameters = (Asn1Octets) seq.getObjectAt(1);
    }

    public PairSequence7(ObjectIdentifier2 algorithm, Asn1Octets parameters)
    {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    public ObjectIdentifier2 getAlgorithm()
    {
        return algorithm;
    }

    public Asn1Octets getParameters()
    {
        return parameters;
    }

    @Override
    public AsnObject toASN1Primitive()
    {
        ObjectList v = new ObjectList();
        v.add(algorithm);
        v.add(parameters);

        return new CachedSequence(v);
    }
}
