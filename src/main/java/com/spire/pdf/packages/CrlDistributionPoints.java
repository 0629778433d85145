/*
 * Wraps an ASN.1 sequence of distribution points and converts it back to a tagged object with tag
 * number 0. The sequence comes either straight from a caller or from a tagged object that carries
 * tag 0. fromObject passes null and existing instances through unchanged, wraps tagged objects,
 * and throws for any other type.
 */
package com.spire.pdf.packages;

public class CrlDistributionPoints extends Asn1Base implements Asn1Convertible
{
	private ElementSequence distributionPoint;
	
	/**
	 * A tag other than 0 leaves distributionPoint null, which makes toASN1Primitive return null
	 * for this instance.
	 */
	private CrlDistributionPoints(TaggedObject seq)
	{
	  if (seq.getTag() == 0)
	  {
		  distributionPoint = ElementSequence.fromTagged(seq, false);
	  }
	}
	public CrlDistributionPoints(ElementSequence collection)
	{
		this.distributionPoint = collection;
	}
	public static CrlDistributionPoints fromObject(Object x)
	{
		if (x != null && !(x instanceof CrlDistributionPoints))
		{
			if (x instanceof TaggedObject)
			{
				TaggedObject tagged = TaggedObject.getInstance(x);
				x = new CrlDistributionPoints(tagged);
				
			}
			else
			{
				throw new IllegalArgumentException(NameDecoderA
						.decodeString(""));
			}
		}
		else
		{
			x = (CrlDistributionPoints)x;
			
		}
		return (CrlDistributionPoints)x;
	}
	public ElementSequence getDistributionPoint()
	{
		return distributionPoint;
	}
	@Override
	public AsnObject toASN1Primitive()
	{
		if(distributionPoint == null) 
		{
			return null;
		}
		// Tag number 0 matches the only tag the private constructor accepts, so a result wrapped
		// here can be read back through fromObject.
		return new Asn1Wrapper(false,0, distributionPoint);
	}
}
