package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Enumeration;

public class BerTaggedObject
	extends TaggedObject
{
	/**
	 * create a BER tagged object that is not explicitly tagged and wraps
	 * a new Asn1Integer3.
	 */
	public BerTaggedObject(int tagNo)
	{
		super(false, tagNo, new Asn1Integer3());
	}

	/**
	 * create an explicitly tagged BER object.
	 */
	public BerTaggedObject(int tagNo, Asn1Encodable obj)
	{
		super(true, tagNo, obj);
	}

	/**
	 * create a BER tagged object, the type of tagging applied
	 * depends on the parameter explicit.
	 *
	 * @param explicit true if an explicitly tagged object required, false
	 *                 otherwise.
	 * @param tagNo    the tag number for this object.
	 * @param obj      the tagged object.
	 */
	public BerTaggedObject(boolean explicit, int tagNo, Asn1Encodable obj)
	{
		super(explicit, tagNo, obj);
	}

	@Override
	public void encode(
		DerWriter out)
		throws IOException
	{
		// context-specific, constructed
		out.writeTag(160, tagNo);
		
		// indefinite length
		out.writeByte(128);

		if (!empty)
		{
			if (!explicit)
			{
				Enumeration e;
				
				if (obj instanceof Asn1Octets)
				{
					if (obj instanceof ByteSequence)
					{
						e = ((ByteSequence)obj).getObjects();
					}
					else
					{
						e = new ByteSequence(((Asn1Octets)obj).getOctets()).getObjects();
					}
				}
				else if (obj instanceof SequenceReader)
				{
					e = ((SequenceReader)obj).getElements();
				}
				else if (obj instanceof Asn1Set)
				{
					e = ((Asn1Set)obj).getElements();
				}
				else
				{
					throw new RuntimeException(KeyConverter2.decodeString(
							"") + obj.getClass().getName());
				}

				while (e.hasMoreElements())
				{
					out.writeEncodable(((Asn1Encodable)e.nextElement()));
				}
			}
			else
			{
				out.writeEncodable(obj);
			}
		}

		out.writeByte(0x00);
		out.writeByte(0x00);
		
	}
	
	@Override
	public boolean isConstructed()
	{
		if (empty || explicit)
		{
			return true;
		}

		return obj.toAsn1Object().toPrimitive().isConstructed();
	}

	@Override
	public int encodedLength() throws IOException
	{
		if (!empty)
		{
			int contentLen = obj.toAsn1Object().encodedLength();
			
			if (explicit)
			{
				return LengthUtils.tagLength(tagNo)
					+ LengthUtils.lengthFieldSize(contentLen) + contentLen;
			}
			else
			{
				return -1 // don't count end-of-contents
					+ LengthUtils.tagLength(tagNo)
					+ contentLen;
			}
		}

		return LengthUtils.tagLength(tagNo) + 1;
	}
}
