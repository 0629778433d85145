/*
 * Holds an ASN.1 sequence of an algorithm identifier, an octet string and an optional integer that
 * defaults to 1, and converts between that structure and its fields. getInstance either returns an
 * existing instance or parses a sequence through the private constructor, and toPrimitive builds
 * the sequence back, leaving the integer out when it equals the default so that parsing and
 * encoding agree.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class KeyAlgorithmSeq extends Asn1Base
{
    /**
     * Shared default for value; parsing fills it in when the third element is absent, and encoding
     * compares against it with equals because BigInteger values are not compared by identity.
     */
    private static final BigInteger defaultValue = BigInteger.valueOf(1L);

    public AlgorithmBytesSeq algorithm;
    public byte[] parameterBytes;
    public BigInteger value;

    public KeyAlgorithmSeq(AlgorithmBytesSeq algorithm, byte[] parameterBytes, int value)
    {
        this.algorithm = algorithm;
        this.parameterBytes = parameterBytes;
        this.value = BigInteger.valueOf(value);
    }

    private KeyAlgorithmSeq(SequenceReader seq)
    {
        this.algorithm = AlgorithmBytesSeq.getInstance(seq.getObjectAt(0));
        this.parameterBytes = ((Asn1Octets)seq.getObjectAt(1)).getOctets();

        // Only a sequence of exactly three elements supplies the integer; any other size gets the
        // default, so value is never null after parsing, and elements of the wrong type fail with
        // ClassCastException.
        if (seq.size() == 3)
        {
            this.value = ((IntegerValue)seq.getObjectAt(2)).getValue();
        }
        else
        {
            this.value = defaultValue;
        }
    }

    public static KeyAlgorithmSeq getInstance(Object obj)
    {
        if ((obj instanceof KeyAlgorithmSeq))
        {
            return (KeyAlgorithmSeq)obj;
        }

        if (obj != null)
        {
            return new KeyAlgorithmSeq(SequenceReader.getInstance(obj));
        }

        // A null argument yields null rather than an exception.
        return null;
    }

    @Override
    public AsnObject toPrimitive()
    {
        ObjectList v = new ObjectList();

        v.add(this.algorithm);
        v.add(new ByteStream2(this.parameterBytes));

        // Example: value 1 encodes as two elements and value 5 as three, and both read back to the
        // same value.
        if (this.value.equals(defaultValue) == false)
        {
            v.add(new IntegerValue(this.value));
        }

        return new CachedSequence(v);
    }

    public AlgorithmBytesSeq getAlgorithm() {
        return algorithm;
    }
    public byte[] getParameterBytes()
    {
        return this.parameterBytes;
    }

    public BigInteger getValue()
    {
        return this.value;
    }
}
