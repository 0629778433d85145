/*
 * Holds an identifier, a NameValuePair2 and optional octets, built either from a sequence through
 * getInstance or directly from values. toPdfObject writes them back in the same order and adds the
 * octets only when present.
 */
package com.spire.pdf.packages;

public class PdfLinkAnnotationInfo
    extends Asn1Base
{
    private ObjectIdentifier2 destination;
    private NameValuePair2 flags;
    private Asn1Octets extras;

    private PdfLinkAnnotationInfo(SequenceReader seq)
    {
        // Fewer than two elements throws IllegalArgumentException; element 0 is cast directly, so
        // an element of another type throws ClassCastException.
        if (seq.size() < 2)
        {
            throw new IllegalArgumentException(SignatureBuilder5.decode(""));
        }

        this.destination = (ObjectIdentifier2) seq.getObjectAt(0);
        this.flags = NameValuePair2.fromObject(seq.getObjectAt(1));

        if (seq.size() > 2)
        {
            // A third element must be a TaggedObject, read with the same false flag that
            // toPdfObject writes with tag 0; any elements after the third are ignored.
            this.extras = Asn1Octets.fromTagged((TaggedObject) seq.getObjectAt(2), false);
        }
    }

    public PdfLinkAnnotationInfo(ObjectIdentifier2 destination, NameValuePair2 flags, Asn1Octets extras)
    {
        this.destination = destination;
        this.flags = flags;
        this.extras = extras;
    }

    /**
     * Returns an existing instance unchanged, parses anything else that is non-null as a sequence,
     * and returns null for null.
     */
    public static PdfLinkAnnotationInfo getInstance(Object obj)
    {
        if (obj instanceof PdfLinkAnnotationInfo)
        {
            return (PdfLinkAnnotationInfo) obj;
        }

        if (obj != null)
        {
            return new PdfLinkAnnotationInfo(SequenceReader.getInstance(obj));
        }

        return null;
    }

    public ObjectIdentifier2 getDestination()
    {
        return this.destination;
    }

    public Asn1Octets getExtras()
    {
        return this.extras;
    }

    public NameValuePair2 getFlags()
    {
        return this.flags;
    }

    @Override
    public AsnObject toPdfObject()
    {
        ObjectList v = new ObjectList();
        v.add(this.destination);
        v.add(this.flags);
        if (this.extras != null)
        {
            v.add(new ContextTaggedValue(false, 0, this.extras));
        }
        return new Asn1Integer3(v);
    }

}
