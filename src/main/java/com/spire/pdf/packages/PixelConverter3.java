/*
 * Copies a rectangular block of four-byte pixels from getData into the first chunk of the raster
 * buffer, changing each pixel's byte order from a,b,c,d to d,a,b,c. The block starts at originX,
 * originY and is nestingDepth pixels wide and height rows tall. It lands inside a destination laid
 * out at the full image width.
 */
package com.spire.pdf.packages;

public class PixelConverter3 extends ArgbReader {

	public PixelConverter3(PdfBitmap4 image, BlockLayout sampleBlock,
			BlockOptions bitmapData) {
		super(image, sampleBlock, bitmapData);
	}
	
	private void copyPixelGroup( byte[] sample, byte[] dest, int srcIndex, int destIndex, int pixelCount )
    {
        for ( int i = 0; i < pixelCount; i++, srcIndex += 4, destIndex += 4 )
        {
            // Move the fourth byte of each pixel to the front
            dest[destIndex] =     sample[srcIndex + 3];
            dest[destIndex + 1] = sample[srcIndex];
            dest[destIndex + 2] = sample[srcIndex + 1];
            dest[destIndex + 3] = sample[srcIndex + 2];
        }
    }
	

	@Override
	public void writeRaster() {
		byte[] sample = getData();
        byte[] dest = ( ( ChunkedByteBuffer2 ) getRasterBuffer()).getFirstChunk();

        int srcIndex = 0;
        if ( originX == 0 && originY == 0 && nestingDepth == getImage().getWidth() && height == getImage().getHeight() )
        {
            // Fast-path for full frame
            copyPixelGroup( sample, dest, 0, 0, nestingDepth * height );
            return;
        }

        // For an image 10 pixels wide and a block at originX 2, originY 1, this is (1 * 10 + 2) *
        // 4 = 48.
        int destIndex = ( originY * getImage().getWidth() + originX ) * 4;
        // Each source row is nestingDepth * 4 pixel bytes plus operandCount extra bytes, while
        // each destination row moves on by a full image row.
        for ( int y = 0; y < height; y++, srcIndex += ( nestingDepth * 4 ) + operandCount )
        {
            copyPixelGroup( sample, dest, srcIndex, destIndex, nestingDepth );
            destIndex += getImage().getWidth() * 4;
        }
	}

	@Override
	public Handler4 createDecoder() {
		// Always throws instead of returning a decoder.
		throw new InvalidStateException(DiagnosticText.decodeString(""));
	}

}
