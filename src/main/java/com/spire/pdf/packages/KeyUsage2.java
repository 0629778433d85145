package com.spire.pdf.packages;

/**
 * Key usage flags held in a bit string.
 */
public class KeyUsage2
    extends Asn1Base
{
    public static final int        DIGITAL_SIGNATURE = (1 << 7);
    public static final int        NON_REPUDIATION = (1 << 6);
    public static final int        KEY_ENCIPHERMENT = (1 << 5);
    public static final int        DATA_ENCIPHERMENT = (1 << 4);
    public static final int        KEY_AGREEMENT = (1 << 3);
    public static final int        KEY_CERT_SIGN = (1 << 2);
    public static final int        CRL_SIGN = (1 << 1);
    public static final int        ENCIPHER_ONLY = (1 << 0);
    public static final int        DECIPHER_ONLY = (1 << 15);

    private BitString bits;

    /**
     * Retrieve an instance of KeyUsage from the passed in object.
     *
     * @param obj a KeyUsage object or something that can be converted into one.
     * @return null if obj is null, a KeyUsage object otherwise.
     */
    public static KeyUsage2 getInstance(Object obj)
    {
        if (obj instanceof KeyUsage2)
        {
            return (KeyUsage2)obj;
        }
        else if (obj != null)
        {
            return new KeyUsage2(BitString.getInstance(obj));
        }

        return null;
    }
    public static KeyUsage2 fromExtensions(ContextSource extensions)
    {
        return KeyUsage2.getInstance(extensions.getParsedValue(Extension.KEY_USAGE));
    }

    /**
     * Basic constructor.
     * 
     * @param usage - the bitwise OR of the KeyUsage flag values.
     */
    public KeyUsage2(
        int     usage)
    {
        this.bits = new BitString(usage);
    }
    
    private KeyUsage2(
        BitString bits)
    {
        this.bits = bits;
    }

    /**
     * Determines if the object has key usage.
     *
     * @param usageList a mask like: {@link #KEY_ENCIPHERMENT KEY_ENCIPHERMENT} | {@link #DIGITAL_SIGNATURE
     * DIGITAL_SIGNATURE}
     * @return true if mask has usage, false otherwise.
     */
    public boolean hasUsage(int usageList)
    {
        return (bits.intValue() & usageList) == usageList;
    }

    public int getPadBits()
    {
        return bits.getPadBits();
    }

    public byte[] getBytes()
    {
        return bits.getBytes();
    }

    @Override
    public AsnObject toASN1Primitive()
    {
        return bits;
    }
    
    @Override
    public String toString()
    {
        byte[]    data = bits.getBytes();
        if (data.length == 1)
        {
            return ShortTensorKey.decodeString("") + Integer.toHexString(data[0] & 0xff);
        }
        
        return PrefixFormatB.decode("") + Integer.toHexString((data[1] & 0xff) << 8 | (data[0] & 0xff));
    }
}
