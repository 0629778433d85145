/*
 * Parses an ASN.1 sequence of tagged objects into up to three optional fields: tag 0 a string, tag
 * 1 an integer and tag 2 a date. It then re-encodes whichever fields are present in tag order.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class TaggedNameSequence extends Asn1Base
{
	private AsciiString	name;
	private IntegerValue			relativeName;
	private DateValue				reasons;
	
	private TaggedNameSequence ( SequenceReader sequence )
	{
		Object elements;
		for ( elements = sequence.getElements(); ( (Enumeration)elements ).hasMoreElements(); )
		{
			final TaggedObject t = (TaggedObject)( (Enumeration)elements ).nextElement();
			// A repeated tag overwrites the earlier value; any tag other than 0, 1 or 2 throws
			// IllegalArgumentException.
			switch ( t.getTag() )
			{
			case 0:
			{
				name = AsciiString.getTagged( t, true );
				break;
			}
			case 1:
			{
				relativeName = IntegerValue.getTagged( t, true );
				break;
			}
			case 2:
			{
				reasons = DateValue.getTagged( t, true );
				break;
			}
			default:
			{
				throw new IllegalArgumentException( StateMessages.decodeString( "" ) + t.getTag() );
			}
			}
		}
	}
	
	public static TaggedNameSequence getInstance ( Object o )
	{
		// An existing instance is returned as is and null gives null; anything else is parsed
		// through SequenceReader.
		if ( o instanceof TaggedNameSequence )
		{
			return (TaggedNameSequence)o;
		}
		if ( o != null )
		{
			return new TaggedNameSequence( SequenceReader.getInstance( o ) );
		}
		return null;
	}
	
	public IntegerValue getRelativeName ()
	{
		return relativeName;
	}
	
	@Override
	public AsnObject toAsnObject ()
	{
		// Absent fields are skipped, so the output sequence can be empty, and input order is not
		// preserved.
		final ObjectList v = new ObjectList();
		if ( name != null )
		{
			v.add( new Asn1Wrapper(true, 0, name ) );
		}
		if ( relativeName != null )
		{
			v.add( new Asn1Wrapper(true, 1, relativeName ) );
		}
		if ( reasons != null )
		{
			v.add( new Asn1Wrapper(true, 2, reasons ) );
		}
		return new CachedSequence( v );
	}

	public AsciiString getName() {
		return name;
	}

	public DateValue getReasons() {
		return reasons;
	}
}
