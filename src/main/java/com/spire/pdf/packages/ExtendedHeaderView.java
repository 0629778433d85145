/*
 * Reads a fixed 28-byte record at the given offset: bytes 0 to 11 and 12 to 23 come back as
 * FontHeaderReader slices, and bytes 24 to 27 are single unsigned fields read on each call.
 */
package com.spire.pdf.packages;

public class ExtendedHeaderView extends AbstractRangeSource {
	public ExtendedHeaderView(final AnnotationSettings settings, final int offset) {
		super(settings, offset, 28);
	}

	public int getFlags() {
		return this.sequence.readUnsignedByte(26);
	}

	public int getLength() {
		return this.sequence.readUnsignedByte(25);
	}

	public FontHeaderReader getHeaderSlice() {
		return new FontHeaderReader(this.sequence.slice(12, 12), this.sequence);
	}

	public int getTypeTag() {
		return this.sequence.readUnsignedByte(24);
	}

	public int getChecksum() {
		return this.sequence.readUnsignedByte(27);
	}

	public FontHeaderReader getRootSlice() {
		return new FontHeaderReader(this.sequence.slice(0, 12), this.sequence);
	}
}
