/*
 * Holds a start and end offset pair. read fills the pair and write emits it, both in
 * start-then-end order, so the two methods mirror each other.
 */
package com.spire.pdf.packages;

public class OffsetRange extends PdfNodeEncoder {
	private long startOffset;
	private long endOffset;

	public long getStartOffset() {
		return startOffset;
	}

	@Override
	public void write(PdfDataWriter writer) {
		try {
			BinaryUtils.writeInt(writer, this.getStartOffset());
			BinaryUtils.writeInt(writer, this.getEndOffset());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public long getEndOffset() {
		return this.endOffset;
	}

	@Override
	public void read(InputReader reader) {
		try {
			// Start must be read before end; reversing the order in either method swaps the two
			// values on a round trip.
			setStartOffset(BinaryUtils.readUnsignedInt(reader));
			setEndOffset(BinaryUtils.readUnsignedInt(reader));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setEndOffset(long endOffset) {
		this.endOffset = endOffset;
	}

	public void setStartOffset(long startOffset) {
		this.startOffset = startOffset;
	}

}
