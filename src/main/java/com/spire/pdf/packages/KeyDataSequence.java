/*
 * Models an ASN.1 sequence of an integer followed by an octet string. Parsing takes element 0 as
 * the integer and element 1 as the octets, and toAsn1Object writes them back in that order, so
 * parsing and output stay symmetric.
 */
package com.spire.pdf.packages;

public class KeyDataSequence
        extends Asn1Base
{
    private IntegerValue serial;
    private byte[] payload;

    private KeyDataSequence(
            SequenceReader seq)
    {
        // Any size other than two is rejected, with the actual size appended to the message.
        if (seq.size() != 2)
        {
            throw new IllegalArgumentException(Diagnostics.unscramble("") + seq.size());
        }

        this.serial = IntegerValue.getInstance(seq.getElementAt(0));
        this.payload = Asn1Octets.getInstance(seq.getElementAt(1)).getOctets();
    }

    public KeyDataSequence(
            byte[] certificateRequest)
    {
        // When built directly from a payload, the integer is always 0.
        this.serial = new IntegerValue(0L);
        this.payload = certificateRequest;
    }

    public static KeyDataSequence getInstance(
            Object o)
    {
        // Returns an existing instance as is and null for null; any other object is read as a
        // sequence and parsed.
        if (o instanceof KeyDataSequence)
        {
            return (KeyDataSequence)o;
        }
        else if (o != null)
        {
            return new KeyDataSequence(SequenceReader.getInstance(o));
        }

        return null;
    }

    public byte[] getPayload()
    {
        return ArrayUtils.cloneArray(this.payload);
    }

    @Override
    public AsnObject toAsn1Object()
    {
        ObjectList v = new ObjectList();

        v.add(serial);
        v.add(new ByteStream2(payload));

        return new CachedSequence(v);
    }
}
