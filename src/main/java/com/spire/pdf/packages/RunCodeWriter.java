/*
 * RowCodec subclass that writes each decoded sample straight into an image, packing the first
 * three entries of the component array into one pixel at (x, y). flush has nothing buffered to
 * write.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class RunCodeWriter extends RowCodec {
	public RunCodeWriter(int width, int histories[], int maxRun,
			int lineWidth, int eolPadding) {
		super(width, histories, maxRun, lineWidth, eolPadding);
	}

	@Override
	public void decodeRows(Image image, int[] comp2datapos, int x, int y)
			throws CodecException, IOException {
		// Entries 1 and 2 are cast to byte, which keeps only their low eight bits; entry 0 is
		// passed whole.
		image.setPixel(x, y, CodeUtil.packPixel(comp2datapos[0], (byte) comp2datapos[1],
				(byte) comp2datapos[2]));
	}

	@Override
	public void flush() throws CodecException, IOException {
	}

}
