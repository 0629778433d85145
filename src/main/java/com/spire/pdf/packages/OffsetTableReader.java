/*
 * Each getter reads one integer at a fixed position of the table inherited from BaseFilter.
 * getAscent, getDescent and getLineGap read positions 4, 6 and 8, the same positions used by
 * readOs2Offset, readKernOffset and readLocaOffset.
 */
package com.spire.pdf.packages;

public final class OffsetTableReader extends BaseFilter {
	/**
	 * This constructor is reachable only through the public one, whose EmptyStub argument is not
	 * used.
	 */
	private OffsetTableReader(PageContext reader, AnnotationSettings dictionary) {
		super(reader, dictionary);
	}

	public OffsetTableReader(PageContext reader, AnnotationSettings dictionary, EmptyStub ob) {
		this(reader, dictionary);
	}

	public int readTableVersion() {
		return super.table.readInt(0);
	}

	public int readGlyphTableOffset() {
		return super.table.readShort(32);
	}

	public int readNameTableOffset() {
		// Read unsigned, as is readLocaFormat, while the other offsets are read as signed shorts.
		return super.table.readUShort(34);
	}

	public int readCmapOffset() {
		return super.table.readShort(16);
	}

	public int readHeadOffset() {
		return super.table.readShort(12);
	}

	public int readPostOffset() {
		return super.table.readShort(20);
	}

	public int readLocaFormat() {
		return super.table.readUShort(10);
	}

	public int readHheaOffset() {
		return super.table.readShort(14);
	}

	public int readMaxpOffset() {
		return super.table.readShort(18);
	}

	public int readHmtxOffset() {
		return super.table.readShort(22);
	}

	public int readOs2Offset() {
		return super.table.readShort(4);
	}

	public int readKernOffset() {
		return super.table.readShort(6);
	}

	public int readLocaOffset() {
		return super.table.readShort(8);
	}

	// The horizontal header's font-wide metrics: ascender, descender (as a positive depth below the
	// baseline) and line gap, in font units.
	public int getAscent() {
		return super.table.readShort(4);
	}

	public int getDescent() {
		// The stored value is negated, so a stored -200 is returned as 200.
		return -super.table.readShort(6);
	}

	public int getLineGap() {
		return super.table.readShort(8);
	}
}
