/*
 * Holds an ASN.1 distribution point name with two optional parts: a full name under tag 0 and a
 * relative name under tag 1. getInstance builds one from a sequence reader, and toPrimitive writes
 * the present parts back as tagged entries, tag 0 first.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class DistributionPointName
    extends Asn1Base
{
    private CertificateStructure2   fullName;
    private CertificateStructure2   relativeName;

    public DistributionPointName(CertificateStructure2 fullName, CertificateStructure2 relativeName) {
        this.fullName = fullName;
        this.relativeName = relativeName;
    }

    private DistributionPointName(
        SequenceReader seq)
    {
        // The sequence must hold one or two elements; any other size is rejected, with the size
        // appended to the message.
        if (seq.size() != 1 && seq.size() != 2)
        {
            throw new IllegalArgumentException(NameDecoderA.decodeString("") + seq.size());
        }

        // Each element must be a tagged object, and its tag number picks the field. A repeated tag
        // overwrites the earlier value, and any tag other than 0 or 1 is rejected.
        for (Enumeration e = seq.getObjects(); e.hasMoreElements();)
        {
            TaggedObject o = TaggedObject.getInstance(e.nextElement());

            if (o.getTagNo() == 0)
            {
                fullName = CertificateStructure2.fromTagged(o, true);
            }
            else if (o.getTagNo() == 1)
            {
                relativeName = CertificateStructure2.fromTagged(o, true);
            }
            else
            {
                throw new IllegalArgumentException(PdfRuntimeException3.decodeString("") + o.getTagNo());
            }
        }
    }

    public static DistributionPointName getInstance(
        Object  obj)
    {
        // Null is returned as null, and an existing instance is returned unchanged.
        if (obj == null || obj instanceof DistributionPointName)
        {
            return (DistributionPointName)obj;
        }

        if (obj instanceof SequenceReader)
        {
            return new DistributionPointName((SequenceReader)obj);
        }

        throw new IllegalArgumentException(PdfRuntimeException3.decodeString("") + obj.getClass().getName());
    }

    @Override
    public AsnObject toPrimitive()
    {
        ObjectList v = new ObjectList();

        // Absent parts are left out, so an instance built with two nulls encodes as an empty
        // sequence.
        if (fullName != null)
        {
            v.add(new Asn1Wrapper(0, fullName));
        }

        if (relativeName != null)
        {
            v.add(new Asn1Wrapper(1, relativeName));
        }

        return new CachedSequence(v);
    }

    public CertificateStructure2 getRelativeName() {
        return relativeName;
    }

    public CertificateStructure2 getFullName() {
        return fullName;
    }
}
