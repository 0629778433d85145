/*
 * Holds a raw byte array as a tagged value with type code 6 and a reported data length of 1.
 * Arrays of up to four bytes are written inline by writeTo and padded to four bytes, while
 * encodedLength writes longer arrays to the destination and returns their length as computed by
 * TypeUtil.lengthInBase.
 */
package com.spire.pdf.packages;

public final class ByteArrayValue extends TagValueBase
{
	private byte[]	bytes;
	
	public ByteArrayValue ( int tag )
	{
		super( tag );
	}
	
	public void setBytes ( final byte[] valueAsBytes )
	{
		bytes = valueAsBytes;
	}
	
	@Override
	public void setValue ( Object value )
	{
		// Null is accepted and clears the bytes; any value that is not a byte[] is rejected.
		if ( value != null && !TypeUtil.isInstanceOf( value, byte[].class ) )
		{
			throw new ArgumentException( VerifiedSignature.decodeString( "" ) );
		}
		bytes = TypeUtil.cast( value, byte[].class );
	}
	
	@Override
	public long getDataLength ()
	{
		return 1L;
	}
	
	@Override
	public int getTypeCode ()
	{
		return 6;
	}
	
	@Override
	public void writeTo ( PrimitiveStream output )
	{
		output.writeByteArrayCopy( bytes );
		// Zero bytes fill the inline field up to four bytes, so a 3-byte array gets one padding
		// byte.
		output.writePadding( new byte[4 - bytes.length] );
	}
	
	@Override
	public void readFrom ( PrimitiveStream source, long daLength )
	{
		// Short data is read straight from the source; otherwise a long is read first and passed
		// through TypeUtil.withLength to writeTag before the same number of bytes is read.
		if ( TypeUtil.lengthInBase( daLength, 10 ) <= 4L )
		{
			bytes = source.readBytesLong( daLength );
		}
		else
		{
			source.writeTag( TypeUtil.withLength( source.readLong(), 10 ), 0 );
			bytes = source.readBytesLong( daLength );
		}
	}
	
	@Override
	public ArrayBase2 toVector ()
	{
		return ArrayBase2.asVector( bytes );
	}
	
	@Override
	public void copyTo ( ExifTag lhs )
	{
		( (ByteArrayValue)lhs ).bytes = ArrayUtils3.copyBytes( this.bytes );
		super.copyTo( lhs );
	}
	
	@Override
	public long encodedLength ( PrimitiveStream dest )
	{
		if ( dest == null )
		{
			throw new NullValueException( PdfAnnotationWrapper.decodeString( "" ) );
		}
		long length = 0L;
		if ( bytes != null )
		{
			final int len = bytes.length;
			// A null array, or one of four bytes or fewer, writes nothing here and yields a length
			// of 0.
			if ( len > 4 )
			{
				dest.writeByteArrayCopy( bytes );
				length = TypeUtil.lengthInBase( bytes.length, 9 );
			}
		}
		return length;
	}
	
	@Override
	public ExifTag createEmpty ()
	{
		// The new value keeps only the tag; copyTo is what fills in a copy of the bytes.
		return new ByteArrayValue( this.getTag() );
	}
	
	@Override
	public Object getValue ()
	{
		return bytes;
	}
	
	public byte[] getBytes ()
	{
		return bytes;
	}
}
