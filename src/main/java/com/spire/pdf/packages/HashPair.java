/*
 * Holds two octet strings with an optional leading tag and converts between this form and an ASN.1
 * sequence: getInstance parses a two- or three-element sequence, and toPrimitive writes the tag
 * only when it is non-null.
 */
package com.spire.pdf.packages;

public class HashPair
    extends Asn1Base
{

    private NameValuePair2 tag;
    private Asn1Octets first;
    private Asn1Octets second;

    private HashPair(
        SequenceReader   sequence)
    {
        // The index walks the sequence, so the octets come from positions 0 and 1 when there are
        // two elements, or 1 and 2 after a tag.
        int i = 0;

        // Only a size of exactly 3 means a tag is present; with any other size the first two
        // elements are read as the octet strings.
        if (sequence.size() == 3)
        {
            tag = NameValuePair2.fromObject(sequence.getElementAt(i++));
        }

        first = Asn1Octets.getInstance(sequence.getElementAt(i++));
        second = Asn1Octets.getInstance(sequence.getElementAt(i));
    }

    public HashPair(NameValuePair2 tag, byte[] sigCertHash, byte[] reqCertHash)
    {
        this.tag = tag;
        this.first = new ByteStream2(sigCertHash);
        this.second = new ByteStream2(reqCertHash);
    }

    public HashPair(byte[] sigCertHash, byte[] reqCertHash)
    {
        // The tag stays null, so toPrimitive emits a two-element sequence.
        this(null, sigCertHash, reqCertHash);
    }

    public static HashPair getInstance(
        Object  obj)
    {
        // An existing instance passes through unchanged, and null yields null rather than an
        // exception.
        if (obj instanceof HashPair)
        {
            return (HashPair)obj;
        }
        else if (obj != null)
        {
            return new HashPair(SequenceReader.getInstance(obj));
        }

        return null;
    }

    private void addOptional(ObjectList v, Asn1Encodable obj)
    {
        if (obj != null)
        {
            v.add(obj);
        }
    }

    public byte[] getSecondBytes()
    {
        return second.getOctets();
    }

    public byte[] getFirstBytes()
    {
        return first.getOctets();
    }

    public NameValuePair2 getTag()
    {
        return tag;
    }

    @Override
    public AsnObject toPrimitive()
    {
        ObjectList   v = new ObjectList();

        addOptional(v, tag);
        v.add(first);
        v.add(second);

        return new CachedSequence(v);
    }
}
