package com.spire.pdf.packages;

/**
 * Who a message was made for: a CHOICE of the issuer and serial number of the certificate, or
 * the identifier of its key under tag [0].
 */
public class ChoiceValue
    extends Asn1Base
    implements Asn1Convertible
{
    private Asn1Encodable value;

    public ChoiceValue(
        IssuerSerial issuerAndSerialNumber)
    {
        this.value = issuerAndSerialNumber;
    }

    public ChoiceValue(
        Asn1Octets taggedObject)
    {
        this.value = new Asn1Wrapper(false, 0, taggedObject);
    }

    public ChoiceValue(
        AsnObject asn1Primitive)
    {
        this.value = asn1Primitive;
    }

    public static ChoiceValue getInstance(
        Object obj)
    {
        if (obj == null || obj instanceof ChoiceValue)
        {
            return (ChoiceValue)obj;
        }
        else if (obj instanceof IssuerSerial)
        {
            return new ChoiceValue((IssuerSerial)obj);
        }
        else if (obj instanceof Asn1Octets)
        {
            return new ChoiceValue((Asn1Octets)obj);
        }
        else if (obj instanceof AsnObject)
        {
            return new ChoiceValue((AsnObject)obj);
        }

        throw new IllegalArgumentException(StringDecoder.decode("") + obj.getClass().getName());
    }

    // a CHOICE under a tag is always tagged explicitly, so the tagged object holds the value whole
    public static ChoiceValue getInstanceTagged(
        TaggedObject obj,
        boolean explicit)
    {
        return getInstance(obj.getObject());
    }

    public Asn1Encodable toDerObject()
    {
        return (value instanceof TaggedObject)
             ? Asn1Octets.fromTagged((TaggedObject)value, false)
             : IssuerSerial.fromObject(value);
    }

    @Override
    public AsnObject toAsn1Primitive()
    {
        return value.toAsn1Primitive();
    }

    public boolean isConstructed()
    {
        return (value instanceof TaggedObject);
    }
}
