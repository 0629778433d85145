/*
 * ASN.1 string object holding raw octets, built from a String through ByteStrings.toLatin1Bytes or
 * from a byte array. It encodes as a primitive element with tag 19, equals any DerOctetString with
 * the same bytes and reads back as a String through ByteStrings.fromLatin1. getInstance and
 * fromTagged turn other ASN.1 objects into this type.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public  class DerOctetString extends AsnObject implements Asn1Encodable2
{
    private byte[] octets;

    public DerOctetString(String string)
    {
        this(string, false);
    }

    /**
     * The printable check runs only when isAscii is true; the one-argument constructor stores any
     * string unchecked.
     */
    public DerOctetString(String string, boolean isAscii)
    {
        if (isAscii && !isPrintableString(string))
            throw new IllegalArgumentException(AbstractStreamReader.decodeString(""));
        this.octets = ByteStrings.toLatin1Bytes(string);
    }

    public DerOctetString(byte[] octets)
    {
        this.octets = octets;
    }


    public
    static
    DerOctetString fromTagged(TaggedObject obj, boolean explicit)
    {
        AsnObject o = obj.getObject();
        // An implicitly tagged object that is not already this type has its contents read as
        // generic octets and rewrapped; explicit tagging goes through getInstance.
        if(!explicit && !(o instanceof DerOctetString)){
            return new DerOctetString(Asn1Octets.getInstance(o).getOctets());
        }
        else{
            return getInstance(o);
        }
    }

    public
    static
    DerOctetString getInstance(Object o)
    {
        // A null argument comes back as null, and an existing instance is returned unchanged.
        if (o == null || o instanceof DerOctetString)
            return (DerOctetString)o;
        if( o instanceof byte[])
        {
            try{
                // The byte array is parsed. A parse failure, or a parsed object of another type
                // whose cast fails, is rethrown as IllegalArgumentException with the cause's text
                // appended.
                return (DerOctetString)fromByteArray((byte[])(byte[])o);
            }catch(Exception e) {
                throw new IllegalArgumentException(""+AbstractStreamReader.decodeString("")+e.toString());
            }
        }

        throw new IllegalArgumentException(BlockCipherBuffer.unscramble("")+o.getClass().getName());
    }

    /**
     * Checks characters from last to first against the PrintableString set: letters, digits, space
     * and ' ( ) + - . : = ? / ,. An empty string passes, "AB-1" passes, and "a_b" fails on the
     * underscore.
     */
    public static boolean isPrintableString(String str)
    {
        for (int i = str.length() - 1; i >= 0; i--)
        {
            char ch = str.charAt(i);

            if (ch > 0x007f)
            {
                return false;
            }

            if (ch >= 'a' && ch <= 'z')
            {
                continue;
            }

            if (ch >= 'A' && ch <= 'Z')
            {
                continue;
            }

            if (ch >= '0' && ch <= '9')
            {
                continue;
            }

            switch (ch)
            {
                case ' ':
                case '\'':
                case '(':
                case ')':
                case '+':
                case '-':
                case '.':
                case ':':
                case '=':
                case '?':
                case '/':
                case ',':
                    continue;
            }

            return false;
        }

        return true;
    }


    @Override
    public void encode(DerWriter out) throws IOException
    {
        // universal tag 19
        out.writeIdentified(19, octets);
    }

    @Override
    public boolean asn1Equals(AsnObject o)
    {
        if (!(o instanceof DerOctetString))
            return false;

        DerOctetString other = (DerOctetString)o;

        return ArrayUtils.areEqual(octets, other.octets);
    }

    @Override
    public boolean isConstructed()
    {
        return false;
    }

    @Override
    public String getString()
    {
        return ByteStrings.fromLatin1(octets);
    }

    @Override
    public int hashCode()
    {
        return ArrayUtils.getHashCode(octets);
    }

    public byte[] getOctets()
    {
        return ArrayUtils.copy(octets);
    }

    @Override
    public int encodedLength()
    {
        // One tag byte, then the length field, then the content: five octets with a one-byte
        // length field give 1 + 1 + 5 = 7.
        return 1 + LengthUtils.lengthFieldSize(octets.length) + octets.length;
    }

    @Override
    public String toString() {
        return getString();
    }

}
