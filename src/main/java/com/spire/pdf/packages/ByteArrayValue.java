package com.spire.pdf.packages;

public final class ByteArrayValue extends BaseValue2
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
		if ( value != null && !TypeUtil.isInstanceOf( value, byte[].class ) )
		{
			throw new ArgumentException( VerifiedSignature.decodeString( "" ) );
		}
		bytes = TypeUtil.cast( value, byte[].class );
	}
	
	@Override
	public long getMinimum ()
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
		output.writePadding( new byte[4 - bytes.length] );
	}
	
	@Override
	public void readFrom ( PrimitiveStream source, long daLength )
	{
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
	public void copyInto ( ExifTag lhs )
	{
		( (ByteArrayValue)lhs ).bytes = ArrayUtils3.copyBytes( this.bytes );
		super.copyInto( lhs );
	}
	
	@Override
	public long estimateLength ( PrimitiveStream dest )
	{
		if ( dest == null )
		{
			throw new NullValueException( PdfAnnotationWrapper.decodeString( "" ) );
		}
		long length = 0L;
		if ( bytes != null )
		{
			final int len = bytes.length;
			if ( len > 4 )
			{
				dest.writeByteArrayCopy( bytes );
				length = TypeUtil.lengthInBase( bytes.length, 9 );
			}
		}
		return length;
	}
	
	@Override
	public ExifTag createInstance ()
	{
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
