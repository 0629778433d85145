/*
 * Holds an ASN.1 character string as raw bytes and writes it with universal tag 22 (IA5String).
 * Instances come from a Java string, from a byte array kept as given, or from getInstance and
 * getTagged, which accept an existing instance, DER bytes or a tagged wrapper. Equality and
 * hashing both work on the byte contents, so two instances built differently but holding the same
 * bytes compare equal.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class AsciiString extends AsnObject implements Asn1Encodable2
{

    public AsciiString(String s)
    {
        // Builds without the ASCII check, so characters above 127 are accepted here.
        this(s, false);
    }

    public AsciiString(String s, boolean flag)
    {
        if(s == null)
        {
            throw new NullPointerException(DerClassifier.xorDecode(""));
        }

        // With flag set, any character above 127 rejects the string before any bytes are produced.
        if(flag && !isAsciiOnly(s))
        {
            throw new IllegalArgumentException(StringConverter2.convert(""));
        }
        else
        {
            string = ByteStrings.toLatin1Bytes(s);
            return;
        }
    }

    public AsciiString(byte xs[])
    {
        // The array is stored as given, so later writes to it by the caller change this value.
        string = xs;
    }

    public static AsciiString getTagged(TaggedObject taggedobject, boolean flag)
    {
        AsnObject s = taggedobject.getObject();
        // Under implicit tagging the wrapped object is not an AsciiString itself, so its octets
        // are taken directly; a wrapped object that is not Asn1Octets fails the cast.
        if(!flag && !(s instanceof AsciiString))
        {
            return new AsciiString(((Asn1Octets)s).getOctets());
        } else
        {
            return getInstance(s);
        }
    }

    public static AsciiString getInstance(Object obj)
    {
        // Null passes through and is returned as null.
        if(obj == null || obj instanceof AsciiString)
        {
            return (AsciiString)obj;
        }

        if(obj instanceof byte[])
        {
            try
            {
                return (AsciiString)AsnObject.fromByteArray((byte[])obj);
            }
            catch(Exception exception)
            {
                throw new IllegalArgumentException((new StringBuilder()).append(DerClassifier.xorDecode("")).append(exception.toString()).toString());
            }
        } else
        {
            throw new IllegalArgumentException((new StringBuilder()).append(StringConverter2.convert("")).append(obj.getClass().getName()).toString());
        }
    }

    public static boolean isAsciiOnly(String s)
    {
        boolean flag = true;
        int i = 0;
        do
        {
            if(i >= s.length())
            {
                break;
            }
            // '\177' is 127, so only the 7-bit range 0 to 127 passes; an empty string passes.
            if(s.charAt(i) > '\177')
            {
                flag = false;
                break;
            }
            i++;
        } while(true);

        return flag;
    }

    @Override
    public void encode(DerWriter asn1outputstream)
    throws IOException
    {
        asn1outputstream.writeIdentified(22, string);
    }

    @Override
    public int encodedLength()
    {
        // Tag byte, then the length field, then the content: a 5-byte string takes 1 +
        // LengthUtils.sizeOf(5) + 5 bytes.
        return 1 + LengthUtils.sizeOf(string.length) + string.length;
    }

    @Override
    public String getString()
    {
        return ByteStrings.fromLatin1(string);
    }

    @Override
    public boolean asn1Equals(AsnObject obj)
    {
        if(!(obj instanceof AsciiString))
        {
            return false;
        }
        else
        {
            AsciiString as = (AsciiString)obj;
            return ArrayUtils.areEqual(string, as.string);
        }
    }

    @Override
    public int hashCode()
    {
        return ArrayUtils.hashOf(string);
    }

    @Override
    public String toString()
    {
        return getString();
    }

    public byte[] getOctets()
    {
        return ArrayUtils.cloneOf(string);
    }

    @Override
    public boolean isConstructed()
    {
        return false;
    }

    private byte string[];
}
