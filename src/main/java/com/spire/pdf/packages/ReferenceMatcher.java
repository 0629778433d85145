/*
 * Matches X509Entry objects against a delegate that is either a DistributionPoint or a plain
 * sequence of names, comparing only the names whose tag is 4. The single-reference constructor
 * wraps its reference as a one-name DistributionPoint, so both constructors leave the delegate in
 * one of the two shapes that matchesTarget and getReferences handle. Equality, hashing and cloning
 * all follow the delegate.
 */
package com.spire.pdf.packages;

public class ReferenceMatcher implements ObjectMatcher
{
    public final Asn1Encodable delegate;

    public ReferenceMatcher(SequenceHolder distPoint)
    {
        this.delegate = distPoint.getDelegate();
    }

    public ReferenceMatcher(Asn1Holder2 reference)
    {
        this.delegate = new DistributionPoint(new ObjectSequence2(new GeneralName(reference)));
    }

    /**
     * A value that fails to convert throws RuntimeException, which is caught, so that entry is
     * skipped and the search goes on. No match returns false.
     */
    private boolean containsReference(Asn1Holder2 reference, ObjectSequence2 elements)
    {
        Asn1Holder2 obj;
        for (GeneralName auth : elements.toArray())
        {
            if (auth.getTag() != 4)
            {
                continue;
            }
            try
            {
                obj = Asn1Holder2.getInstance(auth.getNameValue());
                if (obj.equals(reference))
                {
                    return true;
                }
            }
            catch (RuntimeException e)
            {
            }
        }
        return false;
    }

    private Object[] getReferences()
    {
        // Two passes: count the tag-4 names, then fill an array of exactly that size. Unlike
        // containsReference, a conversion failure here is not caught.
        ObjectSequence2 names = TypeUtil.isInstance(delegate, DistributionPoint.class) ? ((DistributionPoint) delegate).getDistributionPoint() : (ObjectSequence2) delegate;
        GeneralName[] auths = names.toArray();
        int count = 0;
        for (GeneralName auth : auths)
        {
            if (auth.getTag() == 4)
            {
                ++count;
            }
        }
        
        Object[] values = new Object[count];
        int index = 0;
        for (GeneralName auth : auths)
        {
            if (auth.getTag() == 4)
            {
                values[index++] = Asn1Holder2.getInstance(auth.getNameValue());
            }
        }

        return values;
    }

    public boolean matchesTarget(X509Entry singleResp)
    {
        if (TypeUtil.isInstance(delegate, DistributionPoint.class))
        {
            DistributionPoint distributionPoint = (DistributionPoint) delegate;

            // When reasons are present, the entry's serial number must equal the reasons serial
            // and its signature algorithm must appear among the reasons issuer names. Otherwise,
            // the signature algorithm parameters are looked up among the distribution point names.
            if (distributionPoint.getReasons() != null)
            {
                return distributionPoint.getReasons().getSerial().getValue().equals(singleResp.getSerialNumber())
                    && containsReference(singleResp.getSignatureAlgorithm(), distributionPoint.getReasons().getIssuer());
            }
            else
            {
                return containsReference(singleResp.getSignatureAlgorithmParams(), distributionPoint.getDistributionPoint());
            }
        }
        else
        {
            return containsReference(singleResp.getSignatureAlgorithmParams(), (ObjectSequence2) delegate);
        }
    }

    @Override
    public boolean matches(Object store)
    {
        // Any store that is not an X509Entry does not match.
        if (!(TypeUtil.isInstance(store, X509Entry.class)))
        {
            return false;
        }

        return matchesTarget((X509Entry) store);
    }

    @Override
    public Object deepClone()
    {
        // The clone is rebuilt from the delegate through SequenceHolder instead of sharing this
        // matcher.
        return new ReferenceMatcher(SequenceHolder.getInstance(delegate));
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(TypeUtil.isInstance(obj, ReferenceMatcher.class)))
        {
            return false;
        }
        ReferenceMatcher other = (ReferenceMatcher) obj;
        return delegate.equals(other.delegate);
    }

    @Override
    public int hashCode()
    {
        return delegate.hashCode();
    }

    /**
     * Filters the converted references down to Asn1Holder2 instances with the same count-then-fill
     * pattern, so the returned array has no gaps.
     */
    public Asn1Holder2[] getCertificates()
    {
        Object[] names = getReferences();
        int count = 0;
        for (Object name : names)
        {
            if (TypeUtil.isInstance(name, Asn1Holder2.class))
            {
                ++count;
            }
        }

        Asn1Holder2[] certificates = new Asn1Holder2[count];
        int index = 0;
        for (Object name : names)
        {
            if (TypeUtil.isInstance(name, Asn1Holder2.class))
            {
                certificates[index++] = (Asn1Holder2) name;
            }
        }

        return certificates;
    }
}
