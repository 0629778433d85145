/*
 * Holds a Rainbow public key in its five-field sequence layout. It is either read from an encoded
 * sequence through getInstance or built from short arrays, which are stored as byte arrays through
 * ArrayUtils2. The getters turn the stored bytes back into shorts on every call. toASN1Primitive
 * writes the fields in the order the private constructor reads them, so a structure that was read
 * encodes in the same layout.
 */
package com.spire.pdf.packages;

/**
 * The ASN.1 form of a Rainbow (multivariate) signature public key:
 * <pre>
 * SEQUENCE {
 *   version INTEGER (or the algorithm's OBJECT IDENTIFIER),
 *   degree INTEGER,
 *   rowVectors SEQUENCE OF OCTET STRING,
 *   columnVectors SEQUENCE OF OCTET STRING,
 *   permutation OCTET STRING }
 * </pre>
 * The coefficients are field elements of one byte each.
 */
public class PublicKeyStructure extends Asn1Base
{
    private Asn1Encodable version;
    private IntegerValue degree;
    private byte[][] rowVectors;
    private byte[][] columnVectors;
    private byte[] permutation;

    /**
     * An existing instance is returned as it is and null gives null. Anything else goes through
     * SequenceReader.getInstance and is parsed by position.
     */
    public static PublicKeyStructure getInstance(Object obj)
    {
        if (obj instanceof PublicKeyStructure)
        {
            return (PublicKeyStructure)obj;
        }
        else if (obj != null)
        {
            return new PublicKeyStructure(SequenceReader.getInstance(obj));
        }

        return null;
    }

    /**
     * The fields are taken by index 0 to 4 with casts, so a second element that is not an
     * IntegerValue, or a fifth that is not Asn1Octets, throws ClassCastException. The version is
     * kept with no type check, which lets either an INTEGER or an OBJECT IDENTIFIER through.
     */
    private PublicKeyStructure(SequenceReader seq)
    {
        this.version = seq.getObjectAt(0);
        this.degree = (IntegerValue)seq.getObjectAt(1);
        this.rowVectors = readOctetList(SequenceReader.getInstance(seq.getObjectAt(2)));
        this.columnVectors = readOctetList(SequenceReader.getInstance(seq.getObjectAt(3)));
        this.permutation = ((Asn1Octets)seq.getObjectAt(4)).getOctets();
    }

    public PublicKeyStructure(int degree, short[][] rowVectors, short[][] columnVectors, short[] permutation)
    {
        // Keys built from arrays always carry version 0.
        this.version = new IntegerValue(0);
        this.degree = new IntegerValue(degree);
        this.rowVectors = ArrayUtils2.short2dToByte2d(rowVectors);
        this.columnVectors = ArrayUtils2.short2dToByte2d(columnVectors);
        this.permutation = ArrayUtils2.shortsToBytes(permutation);
    }

    private static byte[][] readOctetList(SequenceReader seq)
    {
        // An empty inner sequence gives a zero-length array rather than null.
        byte[][] result = new byte[seq.size()][];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = ((Asn1Octets)seq.getObjectAt(i)).getOctets();
        }
        return result;
    }

    private static SequenceReader writeOctetList(byte[][] values)
    {
        ObjectList v = new ObjectList();
        for (int i = 0; i < values.length; i++)
        {
            v.add(new ByteStream2(values[i]));
        }
        return new CachedSequence(v);
    }

    public int getDegree()
    {
        return degree.getValue().intValue();
    }

    /**
     * Each call converts the stored bytes into a new array.
     */
    public short[][] getRowVectors()
    {
        return ArrayUtils2.byte2dToShort2d(rowVectors);
    }

    public short[][] getColumnVectors()
    {
        return ArrayUtils2.byte2dToShort2d(columnVectors);
    }

    public short[] getPermutation()
    {
        return ArrayUtils2.bytesToShorts(permutation);
    }

    @Override
    public AsnObject toASN1Primitive()
    {
        // The order must match the indices the private constructor reads, or a round trip would
        // mix up the fields.
        ObjectList v = new ObjectList();

        v.add(this.version);
        v.add(this.degree);
        v.add(writeOctetList(this.rowVectors));
        v.add(writeOctetList(this.columnVectors));
        v.add(new ByteStream2(this.permutation));

        return new CachedSequence(v);
    }
}
