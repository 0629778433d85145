/*
 * Holds a header sequence and an optional key info, and converts both to and from ASN.1.
 * getInstance returns an existing instance unchanged or parses any other non-null object as a
 * sequence. The private constructor reads the header from element 0 and the key info from element
 * 1. toAsn1Object writes the header, then the key info tagged [0] only when it is present.
 */
package com.spire.pdf.packages;

public class HeaderKeyPair extends Asn1Base
{
	public TaggedSequence2 header;
	public KeyInfo keyInfo;

    /**
     * Element 0 is always read as the header. Key info is read only when the sequence has exactly
     * two elements, and element 1 must be a TaggedObject, which is parsed as explicit.
     */
    private HeaderKeyPair(SequenceReader constructedSeq)
{
	this.header = TaggedSequence2.fromObject(constructedSeq.getObjectAt(0));

	if(constructedSeq.size() == 2)
	{
		this.keyInfo = KeyInfo.getInstance((TaggedObject)constructedSeq.getObjectAt(1), true);
	}
}

	public HeaderKeyPair(TaggedSequence2 header, KeyInfo keyInfo)
{
	this.header = header;
	this.keyInfo = keyInfo;
}

	/**
	 * Unwraps the tagged object into a sequence, honouring the explicit flag, then parses it
	 * through getInstance.
	 */
	public static HeaderKeyPair getInstanceTagged(TaggedObject obj, boolean explicit)
	{
		return getInstance(SequenceReader.getInstanceTagged(obj, explicit));
	}

    	/**
    	 * Null input returns null rather than throwing.
    	 */
    	public static HeaderKeyPair getInstance(Object obj)
    	{
    		if (obj instanceof HeaderKeyPair)
    		{
    			return (HeaderKeyPair)obj;
    		}
    		else if(obj != null)
    		{
    			return new  HeaderKeyPair(SequenceReader.getInstance(obj));
    		}

    		return null;
    	}


	public TaggedSequence2 getHeader()
	{
	return header;
}

	public KeyInfo getKeyInfo()
	{
	return keyInfo;
}

	/**
	 * Encodes the header and, when present, the key info tagged [0] as a sequence.
	 *
	 * @return an AsnObject
	 */
	@Override
	public AsnObject toAsn1Object()
	{
		ObjectList v = new ObjectList();

		v.add(this.header);

		if(this.keyInfo != null)
		{
			v.add(new Asn1Wrapper(true, 0, this.keyInfo));
		}

		return new CachedSequence(v);
	}
}
