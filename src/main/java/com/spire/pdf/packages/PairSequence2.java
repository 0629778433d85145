/*
 * Models a two-element sequence of an algorithm identifier followed by a bit string, built
 * directly, from a Parameters value paired with AlgorithmIds.PASSWORD_MAC, or by parsing a
 * sequence; toPrimitive writes the two fields back in the same order.
 */
package com.spire.pdf.packages;

public class PairSequence2 extends Asn1Base
{
    private AlgorithmIdentifier2         algorithm;
    private BitString     parameters;

    public static PairSequence2 getTagged(
            TaggedObject    obj,
            boolean         explicit)
    {
        return getInstance(SequenceReader.getTagged(obj, explicit));
    }

    public PairSequence2(Parameters algorithm, BitString parameters)
    {
        this(new AlgorithmIdentifier2(AlgorithmIds.PASSWORD_MAC, algorithm), parameters);
    }

    private PairSequence2(SequenceReader seq)
    {
        // Element 0 must be the algorithm identifier and element 1 the bit string; any further
        // elements are not read.
        this.algorithm = AlgorithmIdentifier2.getInstance(seq.getElementAt(0));
        this.parameters = BitString.getInstance(seq.getElementAt(1));
    }

    public static PairSequence2 getInstance(
            Object  obj)
    {
        // An existing instance is returned unchanged and null gives null; anything else is parsed
        // as a sequence.
        if (obj instanceof PairSequence2)
        {
            return (PairSequence2)obj;
        }
        else if (obj != null)
        {
            return new PairSequence2(SequenceReader.getInstance(obj));
        }

        return null;
    }

    public PairSequence2(
            AlgorithmIdentifier2 algorithm,
            BitString     parameters)
    {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    public AlgorithmIdentifier2 getAlgorithm()
    {
        return algorithm;
    }

    public BitString getParameters()
    {
        return parameters;
    }

    @Override
    public AsnObject toPrimitive()
    {
        ObjectList v = new ObjectList();

        v.add(algorithm);
        v.add(parameters);

        return new CachedSequence(v);
    }
}
