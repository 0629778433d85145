/*
 * Holds the octets of an ASN.1 octet string as a byte array. Instances are built from tagged
 * objects, from Asn1Octets, or by passing an existing instance through getInstance. toPrimitive
 * wraps the same bytes in a ByteStream2.
 */
package com.spire.pdf.packages;

public class OctetStringValue
        extends Asn1Base

{
    private byte[] encoded;

    public static OctetStringValue getInstanceTagged(
            TaggedObject  encodable,
            boolean           explicit)
    {
        return getInstance(Asn1Octets.getInstanceTagged(encodable, explicit));
    }

    public static OctetStringValue getInstanceFromTagged(ContextSource value)
    {
        return getInstance(value.getTagged(Extension.OCTET_STRING_TAG));
    }

    public OctetStringValue(Asn1Octets string)
    {
        encoded = string.getEncodedOctets();
    }

    public OctetStringValue(byte[] encoded)
    {
        this.encoded = encoded;
    }

    @Override
    public AsnObject toPrimitive()
    {
        return new ByteStream2(encoded);
    }

    public static OctetStringValue getInstance(Object  obj)
    {
        // An existing instance is returned as is; any other non-null object is converted through
        // Asn1Octets.getInstance.
        if (obj instanceof OctetStringValue)
        {
            return (OctetStringValue)obj;
        }
        else if (obj != null)
        {
            return new OctetStringValue(Asn1Octets.getInstance(obj));
        }

        // Null input returns null instead of throwing.
        return null;
    } 

    public byte[] getOctets() 
    { 
        // Returns the stored array itself, so any change to it also changes this object's octets.
        return encoded; 
    }
}
