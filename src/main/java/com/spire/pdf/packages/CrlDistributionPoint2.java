/*
 * Sequence value with a mandatory RequestStatus, then an optional IntegerValue and an optional
 * StatusText. It is built either from the parts directly or by getInstance, which parses a
 * SequenceReader. toAsnObject writes the parts back in the same order and omits absent ones, so
 * parsing and encoding match.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class CrlDistributionPoint2
    extends Asn1Base
{
    private RequestStatus      required;
    private IntegerValue optional;
    private StatusText    trailing;

    public CrlDistributionPoint2(
        RequestStatus required)
    {
        this(required, null, null);
    }

    public CrlDistributionPoint2(
        RequestStatus required,
        IntegerValue optional,
        StatusText trailing)
    {
        // Only the first part is mandatory; the other two may be null and are then left out of the
        // encoding.
        if (required == null)
        {
            throw new IllegalArgumentException(LayoutParams.unscramble(""));
        }

        this.required = required;
        this.optional = optional;
        this.trailing = trailing;
    }

    private CrlDistributionPoint2(
        SequenceReader seq)
    {
        // The first element is always read as the RequestStatus. Any later IntegerValue becomes
        // optional, and every other element goes to StatusText.getInstance; a later match
        // overwrites an earlier one.
        Enumeration e = seq.getObjects();

        required = RequestStatus.getInstance(e.nextElement());

        while (e.hasMoreElements())
        {
            Object o = e.nextElement();

            if (o instanceof IntegerValue)
            {
                optional = IntegerValue.getInstance(o);
                continue;
            }

            trailing = StatusText.getInstance(o);
        }
    }

    public static CrlDistributionPoint2 getInstance(
        Object  obj)
    {
        // An existing instance is returned as is, other non-null input is parsed as a sequence,
        // and null yields null.
        if (obj instanceof CrlDistributionPoint2)
        {
            return (CrlDistributionPoint2)obj;
        }

        if (obj != null)
        {
            return new CrlDistributionPoint2(SequenceReader.getInstance(obj));
        }

        return null;
    }

    private void addIfPresent(ObjectList v, Asn1Encodable obj)
    {
        if (obj != null)
        {
            v.add(obj);
        }
    }
    
    public IntegerValue getOptional()
    {
        return optional;
    }

    public RequestStatus getRequired()
    {
        return required;
    }

    public StatusText getTrailing()
    {
        return trailing;
    }

    @Override
    public AsnObject toAsnObject()
    {
        ObjectList v = new ObjectList();

        v.add(required);
        addIfPresent(v, optional);
        addIfPresent(v, trailing);

        return new CachedSequence(v);
    }
}
