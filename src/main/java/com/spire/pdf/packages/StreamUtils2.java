/*
 * blendCmyk turns one CMYK pixel into RGB bytes stored at index 0 of the given arrays. readFully
 * copies a stream into a ByteArrayStream, starting from readFrom(0, 0), and afterwards restores
 * the value that getLength returned.
 */
package com.spire.pdf.packages;

public class StreamUtils2 {
	public static void blendCmyk(byte cyan, byte magenta, byte yellow, byte black, byte[] red, byte[] green, byte[] blue) {
		float fc = (cyan & 0xFF) / 255f;
		float fm = (magenta & 0xFF) / 255f;
		float fy = (yellow & 0xFF) / 255f;
		float fk = (black & 0xFF) / 255f;
		// Each channel is 1 - (c(1 - k) + k), scaled to 0..255 and rounded. For example, cyan 255
		// with black 0 gives red 0, and black 255 gives 0 for every channel.
		red[0] = (byte) ((1f - (fc * (1f - fk) + fk)) * 255f + 0.5f);
		green[0] = (byte) ((1f - (fm * (1f - fk) + fk)) * 255f + 0.5f);
		blue[0] = (byte) ((1f - (fy * (1f - fk) + fk)) * 255f + 0.5f);
	}
	public static ByteArrayStream readFully(InputSource stream) {
		if (stream == null)
			throw new NullPointerException("stream");

		long position = stream.getLength();

		stream.readFrom(0, 0);
		ByteArrayStream ms = new ByteArrayStream((int) stream.getSize());
		byte[] buffer = new byte[2048];
		int read;
		do {
			read = stream.read(buffer, 0, buffer.length);
			ms.write(buffer, 0, read);
		} while (read >= 2048);

		stream.readFrom(position, 0);
		return ms;
	}
}
