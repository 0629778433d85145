/*
 * Copies 4-byte source pixels from getData row by row. writeRaster sends them into a RasterBuffer
 * starting at getStartIndex, and writeImage sets them on an Image offset by originX and originY.
 */
package com.spire.pdf.packages;

@Deprecated
public class LegacyPixelPacker extends BitmapPackerBase {

	public LegacyPixelPacker(RasterImage iplImg, BlockLayout mrqImg, BlockOptions enOptions) {
		super(iplImg, mrqImg, enOptions);
	}
	
	@Override
	public void writeRaster() {
		RasterBuffer pixelBuffer = getRasterBuffer();
		// A zero-width buffer takes each channel as its own sample; any other buffer gets one
		// packed int per pixel.
		boolean boolRgba = pixelBuffer.getWidth() == 0;
		byte[] byteArray = getData();
		int iX = getStartIndex();
		int iIncrement = getRowPadding();
		int iYCount = 0;
		int iYOffset = 0;
		
		while (iYCount < height) {
			for (int iChannel = 0; iChannel < nestingDepth; iChannel++) {
				// Source pixels are four bytes in red, green, blue, alpha order; masking with 0xFF
				// maps signed bytes to 0 to 255.
				int iRedIx = byteArray[iYOffset++] & 0xFF;
				int iGreenIx = byteArray[iYOffset++] & 0xFF;
				int iBlueIx = byteArray[iYOffset++] & 0xFF;
				int iAlphaIx = byteArray[iYOffset++] & 0xFF;
				
				if (boolRgba) {
					// one sample per channel, alpha first
					pixelBuffer.setSampleAt(iX++, iAlphaIx);
					pixelBuffer.setSampleAt(iX++, iRedIx);
					pixelBuffer.setSampleAt(iX++, iGreenIx);
					pixelBuffer.setSampleAt(iX++, iBlueIx);
				} else {
					int iPixel = 0x0;
					iPixel |= iRedIx;
					iPixel |= iGreenIx << 8;
					iPixel |= iBlueIx << 16;
					// Red sits in the low byte and alpha in the top one, so r=0x11, g=0x22,
					// b=0x33, a=0xFF gives 0xFF332211.
					iPixel |= iAlphaIx << 24;
					pixelBuffer.setSampleAt(iX++, iPixel);
				}
			}
			
			// After nestingDepth pixels, the source skips operandCount bytes, and the target index
			// below skips getRowPadding entries.
			iYOffset += operandCount;
			
			++iYCount;
			
			iX += iIncrement;
		}
	}
	
	@Override
	public void writeImage() {
		Image iplIxs = getImage();
		byte[] byteArray = getData();
		int iYCount = 0;
		int iYOffset = 0;
		
		while (iYCount < height) {
			for (int iXCount = 0; iXCount < nestingDepth; iXCount++) {
				int iRedIx = byteArray[iYOffset++] & 0xFF;
				int iGreenIx = byteArray[iYOffset++] & 0xFF;
				int iBlueIx = byteArray[iYOffset++] & 0xFF;
				int iAlphaIx = byteArray[iYOffset++] & 0xFF;
				
				// this pixel format is written as fully opaque
				if (getPixelFormat() == 139273) {
					iAlphaIx = 0xFF;
				}
				
				int iPixel = 0x0;
				iPixel |= iRedIx;
				iPixel |= iGreenIx << 8;
				iPixel |= iBlueIx << 16;
				iPixel |= iAlphaIx << 24;
				
				iplIxs.setPixel(originX + iXCount, originY + iYCount, iPixel);
			}
			
			++iYCount;
			
			iYOffset += operandCount;
		}
	}

}
