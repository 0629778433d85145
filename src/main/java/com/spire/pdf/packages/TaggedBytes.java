/*
 * Models an ASN.1 sequence of an octet string and an optional OptionAType element. Instances are
 * built from raw bytes or parsed by from, and toPrimitive writes them back as a sequence, adding
 * the second element only when it is set.
 */
package com.spire.pdf.packages;

public class TaggedBytes extends Asn1Base {
    private Asn1Octets octets;
    private OptionAType extra;

    private TaggedBytes(SequenceReader seq)
    {
        // Only one or two elements are accepted; the error message ends with the actual element
        // count.
        if (seq.size() < 1 || seq.size() > 2)
        {
            throw new IllegalArgumentException(EncodedMessages.decode("") + seq.size());
        }

        octets = Asn1Octets.from(seq.getObjectAt(0));

        if (seq.size() > 1)
        {
            extra = OptionAType.from(seq.getObjectAt(1));
        }
    }

    public TaggedBytes(byte[] data)
    {
        octets = new ByteStream2(data);
    }

    public TaggedBytes(byte[] data, OptionAType extraTag)
    {
        octets = new ByteStream2(data);
        extra = extraTag;
    }

    /**
     * Existing instances pass through unchanged and null gives null; anything else is read as a
     * sequence.
     */
    public static TaggedBytes from(Object obj)
    {
        if (obj instanceof TaggedBytes)
        {
            return (TaggedBytes)obj;
        }
        else if (obj != null)
        {
            return new TaggedBytes(SequenceReader.getInstance(obj));
        }

        return null;
    }

    public byte[] getContent()
    {
        return octets.getOctets();
    }

    @Override
    public AsnObject toPrimitive()
    {
        ObjectList v = new ObjectList();

        v.add(octets);

        if (extra != null)
        {
            v.add(extra);
        }

        return new CachedSequence(v);
    }


    public OptionAType getExtra() {
        return extra;
    }
}
