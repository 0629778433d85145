/*
 * Decodes four-byte pixels whose channels are stored as differences from the previous pixel.
 * Running red, green, blue and alpha sums live in fields and carry across calls until reset clears
 * them. unpackPixels writes packed ARGB ints, and skipPixels only advances the sums.
 */
package com.spire.pdf.packages;

public class Argb32Reader extends Rgb32Reader {
	private byte red;
	private byte green;
	private byte blue;
	private byte alpha;

	
	public Argb32Reader(int al, int paras1, int para2, Rectangle p) {
		super(al, paras1, para2, p.Clone());
	}

	@Override
	public void reset() {
		red = green = blue = alpha = 0;
	}

	@Override
	public void unpackPixels(int[] output, int[] pos, byte[] terri, int offset,
			int scanLine, int pixels) {
		int i = 0;
		int count = 0;
		while (i < pixels) {
			
			// Each input byte is added to the previous pixel's channel and wrapped to 0..255 by
			// the byte cast, so 250 plus 10 gives 4.
			red = (byte) ((terri[offset] & 0xFF) + (red & 0xFF));
			green = (byte) ((terri[offset + 1] & 0xFF) + (green & 0xFF));
			blue = (byte) ((terri[offset + 2] & 0xFF) + (blue & 0xFF));
			alpha = (byte) ((terri[offset + 3] & 0xFF) + (alpha & 0xFF));
			output[pos[0]++] = (alpha & 0xFF) << 24 | (red & 0xFF) << 16
					| (green & 0xFF) << 8 | (blue & 0xFF);
			offset += bytesPerSample;
			i = ++count;
		}		
	}

	@Override
	public void skipPixels(byte[] terri, int offset, int scanLine, int pixels) {
		int i = 0;
		int count = 0;
		while (i < pixels) {
			// The sums must still advance for skipped pixels, because every later pixel is
			// relative to them.
			red = (byte) ((terri[offset] & 0xFF) + (red & 0xFF));
			green = (byte) ((terri[offset + 1] & 0xFF) + (green & 0xFF));
			blue = (byte) ((terri[offset + 2] & 0xFF) + (blue & 0xFF));
			alpha = (byte) ((terri[offset + 3] & 0xFF) + (alpha & 0xFF));
			offset += bytesPerSample;
			i = ++count;
		}
	}

}
