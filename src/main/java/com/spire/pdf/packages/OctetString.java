/*
 * An ASN.1 octet string holding raw bytes, built from a byte array or from a string's Latin-1
 * bytes. Two instances are equal and hash alike when their contents match. It is encoded as a
 * primitive value with identifier 27. The byte-array constructor keeps the caller's array, while
 * getOctets hands out a copy.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class OctetString
    extends AsnObject
    implements Asn1Encodable2
{
    private byte[]  octets;

    /**
     * If the tag is explicit or already wraps an OctetString, the inner object goes through
     * fromObject. Otherwise, with implicit tagging, the inner object must be Asn1Octets, and its
     * bytes are rewrapped.
     */
    public static OctetString getInstance(
        TaggedObject   obj,
        boolean        explicit)
    {
        AsnObject ass = obj.getObject();
        if (explicit || ass instanceof OctetString)
        {
            return fromObject(ass);
        }
        else
        {
            return new OctetString(((Asn1Octets) ass).getOctets());
        }
    }

    public OctetString(
        byte[]    string)
    {
        octets = string;
    }

    public OctetString(
        String    string)
    {
        octets = ByteStrings.toLatin1Bytes(string);
    }

    public byte[] getOctets()
    {
        return ArrayUtils.copyOf(octets);
    }

    /**
     * Null is returned as null. A byte array is parsed as an encoded object, and a parse failure
     * or a non-OctetString result becomes IllegalArgumentException. Any other type is rejected
     * with its class name.
     */
    public static OctetString fromObject(Object obj)
    {
        if (obj == null || obj instanceof OctetString)
        {
            return (OctetString)obj;
        }

        if (obj instanceof byte[])
        {
            try
            {
                return (OctetString)fromByteArray((byte[])obj);
            }
            catch (Exception e)
            {
                throw new IllegalArgumentException(ItemArrayHolder2.decodeString("")
                    + e.toString());
            }
        }

        throw new IllegalArgumentException(ArgumentStrings.decode("")
            + obj.getClass().getName());
    }

    @Override
    public boolean isConstructed()
    {
        return false;
    }

    @Override
    public int encodedLength()
    {
        // One identifier byte, then the length field, then the content; for 5 octets with a
        // one-byte length field this is 1 + 1 + 5 = 7.
        return 1 + LengthUtils.sizeOf(octets.length) + octets.length;
    }

    @Override
    public void encode(
        DerWriter    out)
        throws IOException
    {
        out.writeIdentified(27, octets);
    }

    @Override
    public boolean asn1Equals(
        AsnObject o)
    {
        if (!(o instanceof OctetString))
        {
            return false;
        }

        OctetString other = (OctetString)o;

        return ArrayUtils.areEqual(this.octets, other.octets);
    }

    @Override
    public int hashCode()
    {
        return ArrayUtils.hashCodeOf(octets);
    }

    @Override
    public String stringValue()
    {
        return ByteStrings.fromLatin1(octets);
    }

    @Override
    public String toString()
    {
        return stringValue();
    }
}
