/*
 * ASN.1 structure holding an algorithm, its parameters, a bit-string key and optional attributes.
 * fromObject returns an existing instance as it is, parses any other non-null object as a
 * sequence, and returns null for null. toASN1Primitive writes the same positional order back, with
 * the attributes under explicit tag [0].
 */
package com.spire.pdf.packages;

public class KeyedSequence extends Asn1Base {

    public KeyedSequence(SignedResponseData algorithmOid, AlgorithmIdentifier2 algorithmID, BitString publicKeyData,
    		SequenceReader attributes)
    {
        this.algorithm = algorithmOid;
        this.parameters = algorithmID;
        this.key = publicKeyData;
        this.optionalData = attributes;
    }

    private KeyedSequence(SequenceReader sequence)
    {
        // Elements are read by position: the first three are required, and a fourth, if present,
        // must be a tagged object whose contents are read explicitly as a sequence.
        int count = 0;

        this.algorithm = SignedResponseData.fromObject(sequence.getObjectAt(count++));
        this.parameters = AlgorithmIdentifier2.fromObject(sequence.getObjectAt(count++));
        // A third element that is not a BitString fails with ClassCastException.
        this.key = ((BitString)sequence.getObjectAt(count++));

        if (sequence.size() > count)
        {
            TaggedObject tagged = (TaggedObject)sequence.getObjectAt(count);
            this.optionalData = SequenceReader.fromTagged(tagged, true);
        }
    }

    public static KeyedSequence fromTagged(TaggedObject taggedObj, boolean explicit)
    {
        return KeyedSequence.fromObject(SequenceReader.fromTagged(taggedObj, explicit));
    }

    public static KeyedSequence fromObject(Object object)
    {
        if (object instanceof KeyedSequence)
        {
            return (KeyedSequence)object;
        }
        else if (object != null)
        {
            return new KeyedSequence(SequenceReader.fromObject(object));
        }
        
        return null;
    }

    public SignedResponseData getAlgorithm()
    {
        return algorithm;
    }

    public AlgorithmIdentifier2 getParameters()
    {
        return parameters;
    }

    public BitString getKey()
    {
        return key;
    }

    public SequenceReader getOptionalData()
    {
        return optionalData;
    }

    /**
     * Encodes the algorithm, parameters and key as a sequence, followed by the
     * optional data tagged [0] when present.
     */
    @Override
    public AsnObject toASN1Primitive()
    {
        ObjectList v = new ObjectList();
        v.add(algorithm);
        v.add(parameters);
        v.add(key);

        if (null != optionalData)
        	v.add(new Asn1Wrapper(true, 0, optionalData));

        return new CachedSequence(v);
    }

    private SignedResponseData algorithm;
    private AlgorithmIdentifier2 parameters;
    private BitString key;
    private SequenceReader optionalData;
}
