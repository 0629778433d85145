package com.spire.pdf.packages;

public class PixelConverter3 extends PixelTransform {

	public PixelConverter3(RasterImage image, BlockLayout sampleBlock,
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
	public void convertPixels() {
		byte[] sample = getSamples();
        byte[] dest = ( ( ByteBuffer3 ) getTarget()).getFirstChunk();

        int srcIndex = 0;
        if ( left == 0 && top == 0 && packetSize == getFrame().getWidth() && operandCount == getFrame().getHeight() )
        {
            // Fast-path for full frame
            copyPixelGroup( sample, dest, 0, 0, packetSize * operandCount );
            return;
        }

        int destIndex = ( top * getFrame().getWidth() + left ) * 4;
        for ( int y = 0; y < operandCount; y++, srcIndex += ( packetSize * 4 ) + rowPadding )
        {
            copyPixelGroup( sample, dest, srcIndex, destIndex, packetSize );
            destIndex += getFrame().getWidth() * 4;
        }
	}

	@Override
	public Handler4 createDecoder() {
		throw new InvalidStateException(DiagnosticText.decodeString(""));
	}

}
