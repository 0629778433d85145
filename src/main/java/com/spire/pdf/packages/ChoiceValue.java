package com.spire.pdf.packages;

public class ChoiceValue
    extends Asn1Base
    implements Asn1Convertible
{
    private Asn1Encodable value;

    public ChoiceValue(
        DataSource2 string)
    {
        this.value = string;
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
        else if (obj instanceof DataSource2)
        {
            return new ChoiceValue((DataSource2)obj);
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
             : DataSource2.getInstance(value);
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
