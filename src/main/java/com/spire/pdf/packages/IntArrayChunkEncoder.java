package com.spire.pdf.packages;

/**
 * The hIST chunk of a PNG file: how often each palette entry is used, one 16-bit frequency an
 * entry, in palette order.
 */
public class IntArrayChunkEncoder extends AbstractChunkEncoder {
	private int[] frequencies = new int[0];

	/** Takes the frequencies, one for each palette entry. */
	public void allocate(int[] values) {
		this.frequencies = values.clone();
	}

	@Override
	public byte[] getPayload() {
		byte[] buf = new byte[4 + this.frequencies.length * 2];
		// 4-byte type tag ahead of the data
		ByteUtils.writeUInt32(0x68495354L, buf, 0);
		for (int i = 0; i < this.frequencies.length; i++) {
			buf[4 + i * 2] = (byte) (this.frequencies[i] >> 8);
			buf[5 + i * 2] = (byte) this.frequencies[i];
		}
		return buf;
	}
}
