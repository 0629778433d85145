/*
 * ASN.1 sequence of an algorithm identifier, an iteration count, a key length and salt octets, in
 * that order. It is built either by parsing sequence data through getInstance or directly from
 * values. toASN1Primitive writes the four fields in the same order the private constructor reads
 * them, so an encoded value parses back to the same fields.
 */
package com.spire.pdf.packages;

public class KeyDataSequence2
        extends Asn1Base
{
    private byte[] salt;
    private int iterations;
    private int keyLength;
    private ObjectIdentifier2 algorithm;

    public static KeyDataSequence2 getInstance(Object obj)
    {
        // An existing instance is returned as is, null yields null, and anything else is parsed
        // through SequenceReader.
        if (obj instanceof KeyDataSequence2)
        {
            return (KeyDataSequence2)obj;
        }
        else if (obj != null)
        {
            return new KeyDataSequence2(SequenceReader.getInstance(obj));
        }

        return null;
    }

    private KeyDataSequence2(SequenceReader seq)
    {
        // Element positions are fixed: 0 is the identifier, 1 and 2 are integers and 3 is an octet
        // string. A different element type throws ClassCastException.
        this.algorithm = (ObjectIdentifier2)seq.getObjectAt(0);
        this.iterations = ((IntegerValue)seq.getObjectAt(1)).getValue().intValue();
        this.keyLength = ((IntegerValue)seq.getObjectAt(2)).getValue().intValue();
        this.salt = ((Asn1Octets)seq.getObjectAt(3)).getOctets();
    }

    public KeyDataSequence2(ObjectIdentifier2 algorithm, int iterations, int keyLength, ByteBuffer4 salt)
    {
        this.algorithm = algorithm;
        this.iterations = iterations;
        this.keyLength = keyLength;
        this.salt = salt.toByteArray();
    }

    public ObjectIdentifier2 getAlgorithm()
    {
        return algorithm;
    }

    public int getIterations()
    {
        return iterations;
    }

    public int getKeyLength()
    {
        return keyLength;
    }

    @Override
    public AsnObject toASN1Primitive()
    {
        ObjectList v = new ObjectList();

        v.add(this.algorithm);
        v.add(new IntegerValue(this.iterations));
        v.add(new IntegerValue(this.keyLength));
        // The salt goes last as an octet string, matching position 3 in the parsing constructor.
        v.add(new ByteStream2(salt));

        return new CachedSequence(v);
    }

    public ByteBuffer4 getSaltData()
    {
        return new ByteBuffer4(salt);
    }
}
