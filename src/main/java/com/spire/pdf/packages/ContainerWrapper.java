/*
 * Wraps an ASN.1 octet string as an Asn1Base. The byte-array constructor builds it through
 * ByteStream2, and getInstance returns an existing wrapper as is, wraps anything
 * Asn1Octets.getInstance accepts, and returns null for null.
 */
package com.spire.pdf.packages;

public class ContainerWrapper
    extends Asn1Base
{
    public Asn1Octets content;

    public ContainerWrapper(
            byte[]     content)
    {
        this(new ByteStream2(content));
    }

    private ContainerWrapper(
            Asn1Octets  content)
    {
        this.content = content;
    }

    public static ContainerWrapper getInstance(
            Object  obj)
    {
        if (obj instanceof ContainerWrapper)
        {
            return (ContainerWrapper)obj;
        }
        else if (obj != null)
        {
            return new ContainerWrapper(Asn1Octets.getInstance(obj));
        }

        return null;
    }

    @Override
    public AsnObject toAsn1Object()
    {
        return content;
    }

    public Asn1Octets getContent() {
        return content;
    }
}
