/*
 * Reads and writes an ASN.1 sequence made of an optional tagged algorithm identifier, an optional
 * tagged extension value and a final bit string holding the key bytes. getInstance parses any
 * non-null object through SequenceReader. toASN1Primitive writes the present optional parts as
 * tags 0 and 1 ahead of the bit string.
 */
package com.spire.pdf.packages;

public class KeyPackage
    extends Asn1Base
{
    private AlgorithmIdentifier2 algorithm;
    private PairedItem           extensionValue;

    private BitString            bitString;

    private KeyPackage(SequenceReader seq)
    {
        // The last element is always taken as the bit string. Earlier elements are walked
        // backwards and must be tagged objects, or the cast throws ClassCastException.
        int index = seq.size() - 1;

        bitString = BitString.getInstance(seq.getObjectAt(index));

        while (--index >= 0)
        {
            TaggedObject o = (TaggedObject)seq.getObjectAt(index);

            // Tag 0 sets the algorithm and any other tag sets the extension. With duplicate tags,
            // the element nearest the front wins, since it is read last.
            switch (o.getTag())
            {
            case 0:
                algorithm = AlgorithmIdentifier2.fromTagged(o, true);
                break;

            default:
                extensionValue = PairedItem.getTagged(o, true);
            }
        }
    }

    public KeyPackage(
        AlgorithmIdentifier2 privateKeyAlgorithm,
        PairedItem     extensionValue,
        BitString    privateKey)
    {
        this.algorithm = privateKeyAlgorithm;
        this.extensionValue = extensionValue;
        this.bitString = privateKey;
    }

    public KeyPackage(
        AlgorithmIdentifier2 privateKeyAlgorithm,
        PairedItem     extensionValue,
        byte[]       privateKey)
    {
        this(privateKeyAlgorithm, extensionValue, new BitString(privateKey));
    }

    private void addOptional(ObjectList v, int tagNo, Asn1Encodable obj)
    {
        if (obj != null)
        {
            v.add(new Asn1Wrapper(true, tagNo, obj));
        }
    }

    public static KeyPackage getInstance(Object obj)
    {
        if (obj instanceof KeyPackage)
        {
            return (KeyPackage)obj;
        }
        else if (obj != null)
        {
            return new KeyPackage(SequenceReader.getInstance(obj));
        }

        // A null argument returns null.
        return null;
    }

    public AlgorithmIdentifier2 getAlgorithm()
    {
        return algorithm;
    }

    public BitString getBitString()
    {
        return bitString;
    }

    public PairedItem getExtension()
    {
        return extensionValue;
    }

    @Override
    public AsnObject toASN1Primitive()
    {
        ObjectList v = new ObjectList();

        // Absent parts are skipped, so the bit string can be the only element.
        addOptional(v, 0, algorithm);
        addOptional(v, 1, extensionValue);
        v.add(bitString);

        return new CachedSequence(v);
    }
}
