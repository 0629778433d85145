/*
 * Wraps one of three forms: an AlgorithmBytesSeq, an octet string, or a sequence of ChoiceEntry
 * items. Each constructor sets exactly one of the three fields and leaves the other two null.
 * getInstance picks the form from the input type. toAsn1Object and toString both check primitive
 * first, then algorithm, and only then fall back to the sequence.
 */
package com.spire.pdf.packages;

public class AlgorithmSequence extends Asn1Base implements Asn1Convertible
{
    private AlgorithmBytesSeq algorithm;
    private Asn1Octets primitive;
    private SequenceReader sequence;

    public AlgorithmSequence(
        AlgorithmBytesSeq  k)
    {
        this.algorithm = k;
    }

    public AlgorithmSequence(
        Asn1Octets  primitive)
    {
        this.primitive = primitive;
    }

    public AlgorithmSequence(
        ChoiceEntry           obj)
    {
        this.sequence = new CachedSequence(obj);
    }

    /** The sequence of the entries the builder collected. */
    public AlgorithmSequence(
        NestedListBuilder entries)
    {
        this.sequence = new CachedSequence(entries.getEntries());
    }

    /**
     * Private, and used only by getInstance, so that a tagged object's inner sequence is kept as
     * the sequence form rather than as an algorithm.
     */
    private AlgorithmSequence(
        SequenceReader seq)
    {
        this.sequence = seq;
    }

    public AlgorithmSequence(
        byte[]      encoded)
    {
        // Raw bytes become the octet-string form, not the sequence form.
        this.primitive = new ByteStream2(encoded);
    }

    public AlgorithmSequence(
        ChoiceEntry[]  extensions)
    {
        this.sequence = new CachedSequence(extensions);
    }

    public static AlgorithmSequence getTagged(
        TaggedObject taggedObject,
        boolean              declaredExplicit)
    {
        // Only the tagged object's inner object is passed on, so the result rests entirely on
        // getInstance's type checks.
        return getInstance(taggedObject.getObject());
    }

    /**
     * The order of checks matters: a SequenceReader becomes the algorithm form through
     * AlgorithmBytesSeq.getInstance, while a TaggedObject is unwrapped with
     * SequenceReader.getTagged and kept as the sequence form.
     */
    public static AlgorithmSequence getInstance(
        Object obj)
    {
        if (obj instanceof AlgorithmSequence)
        {
            return (AlgorithmSequence)obj;
        }
        else if (obj instanceof Asn1Octets)
        {
            return new AlgorithmSequence((Asn1Octets)obj);
        }
        else if (obj instanceof SequenceReader)
        {
            return new AlgorithmSequence(AlgorithmBytesSeq.getInstance(obj));
        }
        else if (obj instanceof TaggedObject)
        {
            return new AlgorithmSequence(
                 SequenceReader.getTagged((TaggedObject)obj, false));
        }

        // Any other type ends here. A null argument also reaches this line and fails with a
        // NullPointerException from getClass instead.
        throw new IllegalArgumentException(StringCipher.xorDecode("") + obj.getClass().getName()); 
    }

    public AlgorithmBytesSeq getAlgorithm()
    {
        return algorithm;
    }

    /** The encoded form. */
    public byte[] encode() throws java.io.IOException
    {
        return getEncoded();
    }

    @Override
    public AsnObject toAsn1Object()
    {
        if (primitive != null)
        {
            return primitive.toPrimitive();
        }
        if (algorithm != null)
        {
            return algorithm.toPrimitive();
        }
        // Reached only when neither primitive nor algorithm is set; the sequence is then wrapped
        // with tag number 0 and false as the first flag.
        return new Asn1Wrapper(false, 0, sequence);
    }

    /**
     * Return the entries of the sequence, if any.
     *
     * @return the entries, or null when no sequence is set.
     */
    public ChoiceEntry[] getExtensions()
    {
        if (sequence == null)
        {
            return null;
        }

        // The array is new on each call, and each element is converted through
        // ChoiceEntry.getInstance.
        ChoiceEntry[] extensions = new ChoiceEntry[sequence.size()];

        for (int i = 0; i != extensions.length; i++)
        {
            extensions[i] = ChoiceEntry.getInstance(sequence.getObjectAt(i));
        }

        return extensions;
    }

    @Override
    public String toString()
    {
        if (primitive != null)
        {
            return Labels.decodeString("") + primitive + StringCipher.xorDecode("");
        }
        if (algorithm != null)
        {
            return Labels.decodeString("") + algorithm + StringCipher.xorDecode("");
        }
        return Labels.decodeString("") + sequence + StringCipher.xorDecode(""); 
    }

	public Asn1Octets getPrimitive() {
		return primitive;
	}
}
