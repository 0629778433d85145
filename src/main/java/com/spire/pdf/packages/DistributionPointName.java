package com.spire.pdf.packages;

import java.util.Enumeration;

public class DistributionPointName
    extends Asn1Base
{
    private CertificateStructure   fullName;
    private CertificateStructure   relativeName;

    public DistributionPointName(CertificateStructure fullName, CertificateStructure relativeName) {
        this.fullName = fullName;
        this.relativeName = relativeName;
    }

    private DistributionPointName(
        SequenceReader seq)
    {
        if (seq.size() != 1 && seq.size() != 2)
        {
            throw new IllegalArgumentException(NameDecoderA.decodeString("") + seq.size());
        }

        for (Enumeration e = seq.getObjects(); e.hasMoreElements();)
        {
            TaggedObject o = TaggedObject.getInstance(e.nextElement());

            if (o.getTagNo() == 0)
            {
                fullName = CertificateStructure.getTagged(o, true);
            }
            else if (o.getTagNo() == 1)
            {
                relativeName = CertificateStructure.getTagged(o, true);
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

    public CertificateStructure getRelativeName() {
        return relativeName;
    }

    public CertificateStructure getFullName() {
        return fullName;
    }
}
