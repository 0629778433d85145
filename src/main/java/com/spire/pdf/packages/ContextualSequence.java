/*
 * Holds an ASN.1 structure made of a version, an algorithm identifier and two optional tagged
 * members: a bit string under tag 0 and a sequence of CertificateStructure2 entries under tag 1.
 * Instances come from the public constructors or from getInstance. getInstance parses an encoded
 * sequence in the same order that toPrimitive writes one. The entries are kept only as a sequence
 * and are rebuilt into an array on each getExtensions call.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class ContextualSequence extends Asn1Base
{
    private TaggedSequence version;
    private PdfTypeHolder algorithm;
    private BitString extra;
    private SequenceReader extensions;

    public ContextualSequence(TaggedSequence version, PdfTypeHolder algorithm)
    {
        this(version, algorithm, (BitString)null, (CertificateStructure2[])null);
    }

    public ContextualSequence(TaggedSequence version, PdfTypeHolder algorithm, BitString extra)
    {
        this(version, algorithm, extra, (CertificateStructure2[])null);
    }

    public ContextualSequence(TaggedSequence version, PdfTypeHolder algorithm, BitString extra, CertificateStructure2[] entries)
    {
        this.version = version;
        this.algorithm = algorithm;
        this.extra = extra;
        // A null array leaves extensions null, so toPrimitive omits tag 1. An empty array still
        // produces an empty sequence, and that sequence is written.
        if (entries != null)
        {
            ObjectList list = new ObjectList();
            int index = 0;

            for(int next = index + 1; index < entries.length; index = next++)
            {
                list.add(entries[index]);
            }

            this.extensions = new CachedSequence(list);
        }

    }

    /**
     * Reads the version first and the algorithm second. Every element after them must be a
     * TaggedObject, or the cast throws ClassCastException. A tag other than 0 is read as the
     * extensions.
     */
    private ContextualSequence(SequenceReader sequence)
    {
        Enumeration elements = sequence.getObjects();
        this.version = TaggedSequence.getInstance(elements.nextElement());
        this.algorithm = PdfTypeHolder.fromObject(elements.nextElement());

        // Optional tagged members: tag 0 is the extra bit string, any other tag the extensions.
        while(elements.hasMoreElements())
        {
            TaggedObject tagged = (TaggedObject)elements.nextElement();
            if (tagged.getTag() == 0)
            {
                this.extra = BitString.getInstance(tagged, true);
            }
            else
            {
                this.extensions = SequenceReader.fromTagged(tagged, true);
            }
        }

    }

    /**
     * Null values are skipped, which is how absent optional members drop out of the encoding.
     */
    private void addTagged(ObjectList list, int tag, Asn1Encodable value)
    {
        if (value != null)
        {
            list.add(new Asn1Wrapper(true, tag, value));
        }

    }

    /**
     * Returns the same object when it is already a ContextualSequence, returns null for null, and
     * otherwise parses obj as a sequence.
     */
    public static ContextualSequence getInstance(Object obj)
    {
        return obj instanceof ContextualSequence ? (ContextualSequence)obj : (obj != null ? new ContextualSequence(SequenceReader.getInstance(obj)) : null);
    }

    public PdfTypeHolder getAlgorithm()
    {
        return this.algorithm;
    }

    /**
     * Builds a fresh array on every call by converting each stored element. When no entries were
     * given, it returns null rather than an empty array.
     */
    public CertificateStructure2[] getExtensions()
    {
        CertificateStructure2[] result;
        if (this.extensions == null)
        {
            result = null;
        }
        else
        {
            result = new CertificateStructure2[this.extensions.size()];
            int index = 0;

            for (int next = index + 1; index < result.length; index = next++)
            {
                result[index] = CertificateStructure2.getInstance(this.extensions.getObjectAt(index));
            }

        }
        return result;
    }

    public BitString getExtra()
    {
        return this.extra;
    }

    /**
     * The order is version, algorithm, tag 0, then tag 1, which is the order the private parsing
     * constructor reads.
     */
    @Override
    public AsnObject toPrimitive()
    {
        ObjectList list = new ObjectList();
        list.add(this.version);
        list.add(this.algorithm);
        this.addTagged(list, 0, this.extra);
        this.addTagged(list, 1, this.extensions);
        return new CachedSequence(list);
    }

    public TaggedSequence getVersion()
    {
        return this.version;
    }
}
