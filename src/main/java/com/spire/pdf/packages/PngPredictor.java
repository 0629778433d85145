/*
 * Applies and reverses PNG row predictors on raw byte rows. decode walks rows of rowSize bytes,
 * each starting with a filter type byte. It undoes the filter in place in the caller's array and
 * collects each row's data bytes without that leading byte. encode writes every row with filter
 * type 2. Only the three-argument constructor sets the layout fields, so decode needs that form:
 * with rowSize zero, its row-count division throws.
 */
package com.spire.pdf.packages;

public class PngPredictor {

	/** An encoder: the row layout is taken from the data it encodes. */
	public PngPredictor() {
	}
	
	public PngPredictor(int columns, int bitsPerComponent, int colors){
		// Bytes per whole pixel, rounded up and at least one: 1 bit with 1 color gives (1+7)/8 =
		// 1, and 16 bits with 3 colors gives (48+7)/8 = 6.
		this.bytesPerPixel = Math.max(1, (bitsPerComponent * colors + 7) / 8);
		rowSize = columns + 1;
	}
	
	private void applySubFilter(byte[] dec, int row, int rowSize) {
		// Column 0 holds the filter byte, so the first pixel's bytes have no left neighbour and
		// stay as stored. Each later byte adds the already decoded byte one pixel to the left,
		// wrapping mod 256.
		int c = bytesPerPixel + 1;
		for(; c < rowSize; c++)
			dec[row*rowSize + c] = (byte) ((dec[row*rowSize + c - bytesPerPixel] & 0xff) + (dec[row*rowSize + c] & 0xff));
	}

	private void applyUpFilter(byte[] dec, int row, int rowSize) {
	
		// The first row has only zeros above it, so Up leaves it unchanged.
		if(row != 0)
		{
			int c = 1;
			for (; c < rowSize; c++)
				dec[row * rowSize + c] = (byte) ((dec[(row - 1) * rowSize + c] & 0xff) + (dec[row * rowSize + c] & 0xff));
		}
	
	}

	private void applyAverageFilter(byte[] dec, int row, int rowSize) {
	
		int c;
	    if (row == 0)
	    {
	        // On the first row the byte above counts as zero, so each byte adds half its left
	        // neighbour, rounded down. The first pixel also has a zero left neighbour and is
	        // skipped.
	        for (c = bytesPerPixel + 1; c < rowSize; c++)
	        {
	            int left = dec[row * rowSize + c - bytesPerPixel] & 0xff;
	            dec[row * rowSize + c] = (byte)((dec[row * rowSize + c] & 0xff) + (int)PdfMath.floor(left / 2d));
	        }
	    }
	    else
	    {
	        // The first pixel of a later row has no left neighbour, so it adds half the byte
	        // above; for example, up = 201 adds 100.
	        for (c = 1; c <= bytesPerPixel; c++)
	        {
	            int up = dec[(row - 1) * rowSize + c] & 0xff;
	            dec[row * rowSize + c] = (byte)((dec[row * rowSize + c] & 0xff) + (int)PdfMath.floor(up / 2d));
	        }

	        for (c = bytesPerPixel + 1; c < rowSize; c++)
	        {
	            byte left = dec[row * rowSize + c - bytesPerPixel];
	            byte up = dec[(row - 1) * rowSize + c];
	            // Adds the floored mean of left and up, so left 10 and up 255 add 132. The cast
	            // back to byte wraps the sum mod 256.
	            dec[row * rowSize + c] = (byte)((dec[row * rowSize + c] & 0xff) + (int)PdfMath.floor(((left & 0xff) + (up & 0xff)) / 2d));
	        }
	    }
	}

	private void applyPaethFilter(byte[] dec, int row, int rowSize) {
	
		int c = 0; 
	    if (row == 0)
	    {
	        // assume above left and up are all zeros
	        // and left is the value in the previous position
	        dec[0] = (byte)((dec[0] & 0xff) + (PaethMath.paeth((byte)0, (byte)0, (byte)0) & 0xff));
	
	        // Above and upper-left count as zero here, and left is the decoded byte one pixel
	        // back.
	        for (c = bytesPerPixel + 1; c < rowSize; c++)
	        {
	            byte left = dec[row * rowSize + c - bytesPerPixel];
	            dec[row * rowSize + c] = (byte)((dec[row * rowSize + c] & 0xff) + (PaethMath.paeth(left, (byte)0, (byte)0) & 0xff));
	        }
	    }
	    else
	    {
	        // For the first pixel of a later row, left and upper-left count as zero, so only the
	        // byte above feeds the predictor.
	        for (c = 1; c <= bytesPerPixel; c++)
	        {
	            byte up = dec[(row - 1) * rowSize + c];
	            dec[row * rowSize + c] = (byte)((dec[row * rowSize + c] & 0xff) + (PaethMath.paeth((byte)0, up, (byte)0) & 0xff));
	        }

	        for (c = bytesPerPixel + 1; c < rowSize; c++)
	        {
	            byte left = dec[row * rowSize + c - bytesPerPixel];
	            byte up = dec[(row - 1) * rowSize + c];
	            byte upLeft = dec[(row - 1) * rowSize + c - bytesPerPixel];
	            dec[row * rowSize + c] = (byte)((dec[row * rowSize + c] & 0xff) + (PaethMath.paeth(left, up, upLeft) & 0xff));
	        }
	    }
	
	}
	
	private int rowSize = 0;
	private int bytesPerPixel = 0;
	
	public byte[] decode(byte[] data) {
	
		// Bytes beyond a whole number of rows are ignored; for example, 25 bytes with rowSize 8
		// give 3 rows.
		int rowCount = data.length / rowSize;
	
		ByteArrayStream result = new ByteArrayStream();
		for (int row = 0; row < rowCount; row++) {
			byte filter = data[rowSize * row];
			// Filter 0 leaves the row as is, values 1 to 4 select a filter, and any other value
			// throws ArgumentException.
			if ((filter & 0xff) != 0) {
				switch (filter) {
				case 1:
					applySubFilter(data, row, rowSize);

					break;
				case 2:
					applyUpFilter(data, row, rowSize);

					break;
				case 3:
					applyAverageFilter(data, row, rowSize);

					break;
				case 4:
					applyPaethFilter(data, row, rowSize);

					break;
				default:
					throw new ArgumentException();
				}
			}

			// Rows must decode in order, because Up, Average and Paeth read the previous row and
			// need its bytes already decoded. The output drops each row's filter byte.
			result.write(data, rowSize * row + 1, rowSize - 1);
		}

		return result.toByteArray();
	}

	/**
	 * Encodes the rows of the image with the PNG "Up" predictor: each row is written after its
	 * filter type byte (2) as the differences from the row above it (the first from zeros).
	 */
	public byte[] encode(byte[] data, int width, int height) {
		// Row length comes from dividing the data evenly among height rows, and any remainder is
		// dropped. A height of zero or less yields an empty array.
		int rowBytes = height > 0 ? data.length / height : 0;
		byte[] result = new byte[height * (rowBytes + 1)];
		for (int row = 0; row < height; row++) {
			int src = row * rowBytes;
			int dst = row * (rowBytes + 1);
			result[dst] = 2;
			for (int c = 0; c < rowBytes; c++) {
				int up = row == 0 ? 0 : data[src - rowBytes + c] & 0xff;
				// The difference wraps mod 256, so a byte of 5 under a byte of 250 is stored as
				// 11.
				result[dst + 1 + c] = (byte) ((data[src + c] & 0xff) - up);
			}
		}
		return result;
	}
}
