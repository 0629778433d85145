package com.spire.pdf.packages;

import java.io.IOException;

public class DerBoolean extends AsnObject
{
    private final static byte[] TRUE_OCTET  = { (byte)0xff };
    private final static byte[] FALSE_OCTET = { (byte)0 };

    public final static DerBoolean FALSE = new DerBoolean(false);
    public final static DerBoolean TRUE = new DerBoolean(true);

    private byte[] value;

    /**
     * return a boolean from the passed in object.
     * 
     * @param obj an AsnObject or a byte[] 
     * @return a DERBoolean instance.
     */
    public static DerBoolean getInstance(Object obj)
    {
        if (obj == null || obj instanceof DerBoolean)
        {
            return (DerBoolean)obj;
        }
        if (obj instanceof byte[])
        {
            byte[] enc = (byte[])obj;
            try
            {
                return (DerBoolean)fromByteArray(enc);
            }
            catch (IOException e)
            {
                throw new IllegalArgumentException(Messages4.decodeString("")
                        + e.getMessage());
            }
        }

        throw new IllegalArgumentException(
                EndianStrings.decodeString("") + obj.getClass().getName());
    }

    /**
     * return a DERBoolean from the passed in boolean.
     */
    public static DerBoolean fromBoolean(boolean value)
    {
        return (value ? TRUE : FALSE);
    }

    public static DerBoolean fromInt(int value)
    {
        return (value != 0 ? TRUE : FALSE);
    }

    /**
     * return a DERBoolean from the passed in value.
     */
    public static DerBoolean fromOctets(byte[] value)
    {
        if (value.length != 1)
        {
            throw new IllegalArgumentException(EndianStrings.decodeString(""));
        }
        return value[0] == 0 ? FALSE :  (value[0] & 0xff) == 0xff ?  TRUE : new DerBoolean(value);
    }

    /**
     * return a DER boolean from a tagged object.
     * 
     * @param obj the tagged object holding the object we want.
     * @param explicit true if the object is meant to be explicitly 
     *              tagged false otherwise.
     * @exception IllegalArgumentException if the tagged object cannot
     *               be converted.
     */
    public static DerBoolean getTaggedInstance(TaggedObject obj, boolean explicit)
    {
        AsnObject o = obj.getObject();

        if (explicit || o instanceof DerBoolean)
        {
            return getInstance(o);
        }
        else
        {
            return fromOctets(((Asn1Octets) o).getOctets());
        }
    }

    public DerBoolean(
            byte[] value)
    {
        if (value.length != 1)
        {
            throw new IllegalArgumentException(Messages4.decodeString(""));
        }

        if (value[0] == 0)
        {
            this.value = FALSE_OCTET;
        }
        else if ((value[0] & 0xff) == 0xff)
        {
            this.value = TRUE_OCTET;
        }
        else
        {
            this.value = ArrayUtils.clone(value);
        }
    }

    public DerBoolean(
            boolean value)
    {
        this.value = (value) ? TRUE_OCTET : FALSE_OCTET;
    }

    @Override
    public boolean isConstructed()
    {
        return false;
    }

    @Override
    public int encodedLength()
    {
        return 3;
    }

    @Override
    public void encode(
            DerWriter out)
            throws IOException
    {
        out.writeIdentified(1, value);
    }

    public boolean isTrue()
    {
        return (value[0] != 0);
    }

    @Override
    public boolean asn1Equals(
            AsnObject o)
    {
        if (!(o instanceof DerBoolean))
        {
            return false;
        }

        return value[0] == ((DerBoolean)o).value[0];
    }

    @Override
    public int hashCode()
    {
        return value[0];
    }

    @Override
    public String toString() 
    {
    	return (value[0] != 0) ? EndianStrings.decodeString("") : Messages4.decodeString("");
    }
}
