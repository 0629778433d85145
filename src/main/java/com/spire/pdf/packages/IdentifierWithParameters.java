/*
 * Models an ASN.1 sequence holding an object identifier followed by an optional parameters
 * element. getInstance either returns the argument unchanged or reads it through SequenceReader
 * into the private constructor. toASN1Primitive writes the same shape back, leaving parameters out
 * when it is null.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class IdentifierWithParameters extends Asn1Base
    implements Asn1Choice
{
	public ObjectIdentifier2 identifier;

    public Asn1Encodable parameters;

    private IdentifierWithParameters(
        SequenceReader  seq)
    {
       Enumeration           e = seq.getObjects();

        identifier = ObjectIdentifier2.getInstance(e.nextElement());

        // Only a second element is read; with one element parameters stays null, and any elements
        // after the second are ignored.
        if (e.hasMoreElements())
        {
            parameters = (Asn1Encodable)e.nextElement();
        }
    }

    public IdentifierWithParameters(ObjectIdentifier2 identifier)
    {
        this.identifier = identifier;
        this.parameters = null;
    }

    public IdentifierWithParameters(ObjectIdentifier2 identifier, Asn1Encodable parameters)
    {
        this.identifier = identifier;
        this.parameters = parameters;
    }

    public static IdentifierWithParameters getInstance(Object obj)
    {
        if (obj instanceof IdentifierWithParameters)
        {
            return (IdentifierWithParameters)obj;
        }

        if (obj != null)
        {
            return new IdentifierWithParameters(SequenceReader.getInstance(obj));
        }

        // A null argument gives null rather than an exception.
        return null;
    }

    @Override
    public AsnObject toASN1Primitive()
    {
        ObjectList v = new ObjectList();

        v.add(identifier);

        if (parameters != null)
        {
            v.add(parameters);
        }

        return new CachedSequence(v);
    }

	public ObjectIdentifier2 getIdentifier() {
		return identifier;
	}

	public Asn1Encodable getParameters() {
		return parameters;
	}
}
