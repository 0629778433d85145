/*
 * Holds a two-element ASN.1 sequence: the first element is read as Asn1Octets, whose octets
 * getKeyBytes returns, and the second as ObjectIdentifier2, which getParameters returns.
 * toAsn1Primitive rebuilds a sequence with the two in that same order.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class AlgorithmIdentity
    extends Asn1Base
{
    private Asn1Octets algorithm;
    private ObjectIdentifier2 parameters;

    public static AlgorithmIdentity fromTagged(TaggedObject obj, boolean explicit)
    {
        return getInstance(SequenceReader.fromTagged(obj, explicit));
    }

    public static AlgorithmIdentity getInstance(Object obj)
    {
        if (obj instanceof AlgorithmIdentity)
        {
            return (AlgorithmIdentity)obj;
        }
        else if (obj != null)
        {
            return new AlgorithmIdentity(SequenceReader.getInstance(obj));
        }

        return null;
    }

    public AlgorithmIdentity(SequenceReader seq)
    {
        // Elements after the second are ignored. A shorter sequence, or an element of another
        // type, makes the constructor throw.
        Enumeration   e = seq.getObjects();
        algorithm = (Asn1Octets)e.nextElement();
        parameters = (ObjectIdentifier2)e.nextElement();
    }

    public byte[] getKeyBytes()
    {
        return algorithm.getOctets();
    }

    @Override
    public AsnObject toAsn1Primitive()
    {
        ObjectList    vb = new ObjectList();

        vb.add(algorithm);
        vb.add(parameters);
        return new CachedSequence(vb);
    }

    public ObjectIdentifier2 getParameters()
    {
    	return parameters;
    }
}
