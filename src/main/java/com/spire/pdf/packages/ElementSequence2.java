/*
 * Wraps an ordered array of ExtensionIdentifier entries as an ASN.1 value. It is built either from
 * a parsed sequence or from a caller's array, and it is turned back into a sequence whose kind
 * matches how it was read.
 */
package com.spire.pdf.packages;

public class ElementSequence2
        extends Asn1Base
{

    private ExtensionIdentifier[] elements;
    /**
     * Defaults to true, so instances built from a caller's array encode as Asn1Integer3.
     */
    private boolean isBer = true;

    private ElementSequence2(SequenceReader seq)
    {
        elements = new ExtensionIdentifier[seq.size()];

        for (int i = 0; i != elements.length; i++)
        {
            elements[i] = ExtensionIdentifier.getInstance(seq.getObjectAt(i));
        }

        // Remembers whether the input was an Asn1Integer3, so toPrimitive emits the same sequence
        // kind.
        isBer = seq instanceof Asn1Integer3;
    }

    public ElementSequence2(ExtensionIdentifier[] elements)
    {
        this.elements = elements;
    }

    public static ElementSequence2 getInstance(
            Object obj)
    {
        if (obj instanceof ElementSequence2)
        {
            return (ElementSequence2)obj;
        }
        else if (obj != null)
        {
            // Any other non-null object is read as a sequence, while null yields null.
            return new ElementSequence2(SequenceReader.getInstance(obj));
        }

        return null;
    }

    @Override
    public AsnObject toPrimitive()
    {
        ObjectList v = new ObjectList();

        for (int i = 0; i != elements.length; i++)
        {
            v.add(elements[i]);
        }

        // Elements are copied into the list in array order.
        return isBer ? new Asn1Integer3(v) : new LazySequence(v);
    }

    public ExtensionIdentifier[] getElements()
    {
        return elements;
    }
}
