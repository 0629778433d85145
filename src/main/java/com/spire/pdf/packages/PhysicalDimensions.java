package com.spire.pdf.packages;

/**
 * The pHYs chunk of a PNG file: the intended pixel density along x and along y, in pixels per
 * unit, and the unit (1 for the metre, 0 where only the aspect ratio is known).
 */
public class PhysicalDimensions extends AbstractChunkEncoder {
	private final long xDensity;
	private final long yDensity;
	private final byte unit;

	public PhysicalDimensions(long xDensity, long yDensity, byte unit) {
		this.xDensity = xDensity;
		this.yDensity = yDensity;
		this.unit = unit;
	}

	public long getXDensity() {
		return this.xDensity;
	}

	public long getYDensity() {
		return this.yDensity;
	}

	@Override
	public byte[] getPayload() {
		byte[] buf = new byte[13];
		// 4-byte type tag ahead of the data
		ByteUtils.writeUInt32(0x70485973L, buf, 0);
		ByteUtils.writeUInt32(this.xDensity, buf, 4);
		ByteUtils.writeUInt32(this.yDensity, buf, 8);
		buf[12] = this.unit;
		return buf;
	}
}
