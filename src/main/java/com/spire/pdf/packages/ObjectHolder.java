/*
 * Wraps an octet string as an ASN.1 object, built either from an EC point's encoding or from any
 * input that Asn1Octets.getInstance accepts; toPrimitive returns that octet string.
 */
package com.spire.pdf.packages;

public class ObjectHolder extends Asn1Base {
    private Asn1Octets value;

    private ObjectHolder(Asn1Octets point)
    {
        this.value = point;
    }

    public ObjectHolder(EcPoint3 point)
    {
        this.value = new ByteStream2(point.getEncoded());
    }

    /**
     * Returns an existing holder as is, wraps any other non-null input, and returns null for null.
     */
    public static ObjectHolder getInstance(Object obj)
    {
        if (obj instanceof ObjectHolder)
        {
            return (ObjectHolder)obj;
        }
        else if (obj != null)
        {
            return new ObjectHolder(Asn1Octets.getInstance(obj));
        }

        return null;
    }

    @Override
    public AsnObject toPrimitive()
    {
        return this.value;
    }
}
