/*
 * Decodes an image row by row from the inherited stream. Each row comes from decodeRow, which also
 * gets the previous row. A BitReader then splits the row into pixelBits-wide pixels, which are
 * written into image.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

public class ScanlineDecoder extends ScanlineReaderBase
{
	public ScanlineDecoder(int width, int height, InputStream input, Image image,
						   int bytesPerPixel, int filterMethod, int bitsPerSample, PaletteReader palette,
						   GammaTable2 gammaTable, ByteSource source) {
		super(width, height, input, image, bytesPerPixel, filterMethod, bitsPerSample, palette, gammaTable, source);
	}

	@Override
	public void readScanlines() throws CodecException, IOException {
		// Row length in bytes, e.g. width 10 at 4 bits per pixel is 40 bits, 5 bytes.
		int width = bitsToBytes(this.pixelBits * this.width);
		// prev is null for the first row; each decoded row becomes the reference for the next.
		byte[] prev = null;
		int i = 0;
		while (i < this.height) {
			byte[] row = decodeRow(this.stream, width, prev, this.bytesPerPixel);
			BitReader reader = new BitReader(row, this.pixelBits, this.filterMethod);
			int j = 0;
			while (j < this.width) {
				int pixel = decodePixel(reader, j);
				this.image.setPixel(j, i, pixel);
				j++;
			}
			prev = row;
			i++;
		}
	}
}
