/*
 * Reads a fixed-length image header from a stream. supports reads two bytes and checks for the
 * values 33 and 1. resolve reads the full header, checks three signature bytes, and unpacks the
 * width, height, two pixel hints and four single-byte settings. It returns them as an
 * ImageHeaderSegment together with the byte block that readBytes returns next.
 */
package com.spire.pdf.packages;

public class HeaderReader extends AbstractFilterRule
{

	@Override
	public ImageItem resolve(ExifSerializer codedIS, ColorPalette codedOS)
	{
        //read header
        byte[] header= BufferCodec.readFixedBytes(codedIS, TypeUtil.canonicalize(ImageHeaderSegment.HEADER_LENGTH, 6));
        
        // Both sides go through canonicalize with the same second argument, so the comparison is
        // made on the canonical form of each byte.
        if(TypeUtil.canonicalize(header[0],6) != TypeUtil.canonicalize((byte) 33,6))
        {
        	throw new FormatException2(SegmentedBlockCipher.unscramble(""));
        }
        
        if(TypeUtil.canonicalize(header[1],6) != TypeUtil.canonicalize((byte) 1,6))
        {
        	throw new FormatException2(DsaPublicKeyImpl.xorString(""));
        }
        
        if(TypeUtil.canonicalize(header[2],6) != TypeUtil.canonicalize((byte) 12,6))
        {
        	throw new FormatException2(SegmentedBlockCipher.unscramble(""));
        }
        // Offsets 3, 5, 7 and 9 each hold a two-byte unsigned value, and offsets 11 to 14 hold
        // single bytes. The header therefore needs at least 15 bytes.
        int width= ByteConverter2.bytesToUnsignedShort(header,3);
        int height= ByteConverter2.bytesToUnsignedShort(header,5);
        
        int horizontalPixelHint= ByteConverter2.bytesToUnsignedShort(header,7);
        int verticalPixelHint= ByteConverter2.bytesToUnsignedShort(header,9);
        
        byte colorPrecision=header[11];
        byte colorFormat=header[12];
        byte compressionMethod = header[13];
        byte filterMethod = header[14];
        
        byte[] rawHeader=BufferCodec.readBytes(codedIS);
        
        ImageHeaderSegment item= new ImageHeaderSegment(width,height,horizontalPixelHint,verticalPixelHint,
        		colorPrecision,colorFormat,compressionMethod,filterMethod,rawHeader);
        
		return item;
	}

	@Override
	public boolean supports(ExifSerializer codedIS)
	{
		 // A null stream throws an error here instead of returning false.
		 if (codedIS==null)
		 {
			 throw new NullValueException(DsaPublicKeyImpl.xorString(""));
		 }

		 int length= 2;
		 byte[] data = new byte[length];

		 //read header
		 if(codedIS.read(data) !=data.length)
		 {
			 // A short read, such as a stream with fewer than two bytes left, counts as no match.
			 return false;
		 }
         	 
        if( (TypeUtil.canonicalize(data[0],6) == TypeUtil.canonicalize((byte) 33,6) )
       		 && (TypeUtil.canonicalize(data[1],6) == TypeUtil.canonicalize((byte) 1,6)) )
        {
        	 return true;
        }
        
        return false;
	}

}
