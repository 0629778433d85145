/*
 * Holds an algorithm identifier, a payload and an optional parameter set, and converts between
 * that form and an ASN.1 sequence. fromObject returns instances as they are, parses any other
 * non-null object as a sequence, and returns null for null. toPrimitive writes the same layout
 * back.
 */
package com.spire.pdf.packages;

public class SequenceInfo
    extends Asn1Base
{
    private ObjectIdentifier2 algorithmId;
    private Asn1Encodable parameters;
    private Asn1Set parametersSet;

    public static SequenceInfo fromObject(
        Object  obj)
    {
        if (obj instanceof SequenceInfo)
        {
            return (SequenceInfo)obj;
        }
        else if (obj != null)
        {
            return new SequenceInfo(SequenceReader.fromObject(obj));
        }

        return null;
    }

    /**
     * Element 0 must be an object identifier and element 1 a tagged object, whose inner object
     * becomes the payload. A third element, if present, is read as a set; a wrong type throws
     * ClassCastException.
     */
    private SequenceInfo(
        SequenceReader  seq)
    {
        algorithmId = (ObjectIdentifier2)seq.getElementAt(0);
        parameters = ((TaggedObject)seq.getElementAt(1)).getObject();
        if (seq.size() == 3)
        {
            parametersSet = (Asn1Set)seq.getElementAt(2);
        }
    }

    public SequenceInfo(
        ObjectIdentifier2  algorithmId,
        Asn1Encodable algorithmObject)
    {
        this.algorithmId = algorithmId;
        this.parameters = algorithmObject;
        this.parametersSet = null;
    }

    public SequenceInfo(
        ObjectIdentifier2  algorithmId,
        Asn1Encodable algorithmObject,
        Asn1Set parametersSet)
    {
        this.algorithmId = algorithmId;
        this.parameters = algorithmObject;
        this.parametersSet = parametersSet;
    }

    public Asn1Encodable getPayload()
    {
        return parameters;
    }

    public ObjectIdentifier2 getIdentifier()
    {
        return algorithmId;
    }

    public Asn1Set getParameters()
    {
        return parametersSet;
    }

    /**
     * Encodes this instance as a sequence of the identifier, the payload
     * tagged [0] and, if present, the parameter set.
     */
    @Override
    public AsnObject toPrimitive()
    {
        ObjectList v = new ObjectList();

        v.add(algorithmId);
        v.add(new ContextTaggedValue(true, 0, parameters));
        // With no set the result is a two-element sequence, which the parsing constructor reads
        // back with parametersSet null.
        if (null != parametersSet) {
            v.add(parametersSet);
        }

        return new LazySequence(v);
    }
}
