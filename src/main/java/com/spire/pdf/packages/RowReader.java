/*
 * Decodes an image one sample at a time, through readSample and advanceRow supplied by subclasses,
 * and fills the target image row by row.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public abstract class RowReader extends EncodedImageSource {
	public RowReader(final ImageCodecParams encoding, final byte[] data,
			final byte[] parameters) {
		super(encoding, data, parameters);
	}

	public abstract int readSample() throws DecodeException2,
			IOException;

	public abstract void advanceRow() throws DecodeException2,
			IOException;

	@Override
	public void readRows(final Image buffer) throws DecodeException2,
			IOException {
		int index;
		// Rows are filled bottom-up, from height - 1 down to 0, and each row left to right.
		// advanceRow runs after every row; for example, width 3 and height 2 read three samples
		// into row 1 and then three into row 0.
		for (int y = colorSpace.height - 1; y >= 0; y--) {
			index = 0;
			for (int x = 0; x < colorSpace.width; x++) {
				buffer.setPixel(index++,y,readSample());
			}
			advanceRow();
		}
	}
}
