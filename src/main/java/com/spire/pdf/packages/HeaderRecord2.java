/*
 * Parses a binary record with a fixed layout. read first lets the PathVisitor consume its part of
 * the stream, then reads a version, raw byte blocks, packed flag words and integer fields in a set
 * order. Writing is not supported and throws. getDocument returns what the current reader has
 * collected, so it reflects the last read.
 */
package com.spire.pdf.packages;

public class HeaderRecord2 extends PdfNodeEncoder {
	private int lengthA;
	private int lengthB;
	private byte[] dataBytes;
	private int version;
	private short typeCode;
	private short shortA;
	private boolean flag8;
	private boolean flag12;
	private byte[] extraBytes;
	private boolean flag15;
	private boolean flag5;
	private boolean flag9;
	private boolean flag1b;
	private boolean flag11;
	private boolean flag14;
	private short shortB;
	public int countA;
	private boolean flag0;
	private boolean flag1;
	private boolean flag6;
	private int bits30;
	private short shortD;
	private int valueA;
	private boolean flag0b;
	private int valueB;
	private boolean flag13;
	private short shortC;
	private boolean flag7;
	private byte[] tailBytes;
	private PathVisitor reader;

	public HeaderRecord2() {
		this.reader = new PathVisitor();
	}

	public void setReader(PathVisitor reader) {
		this.reader = reader;
	}

	@Override
	public void write(PdfDataWriter writer) {
		throw new UnsupportedOperationException();
	}

	public PathVisitor getReader() {
		return this.reader;
	}

	/** The document's base properties (the DopBase) the properties begin with. */
	public FontDescriptorRecord getDocument() {
		return this.reader.getCollector();
	}

	@Override
	public void read(InputReader input) {
		// The reader runs first and must leave the stream at the version field. Replacing it
		// through setReader changes what read consumes.
		this.reader.encode(input);
		this.version = input.readUnsignedShort();
		this.dataBytes = input.readBytes(310);
		this.tailBytes = input.readBytes(10);
		// Masking keeps the 16-bit word, and typeCode and the flags at bit positions 5 to 9 and 11
		// to 15 all come from this one value.
		long bits = input.readUnsignedShort() & 0xffff;
		this.typeCode = (short) (int) BitFieldUtil.getBits(bits, 1, 4);
		this.flag5 = BitFieldUtil.isBitSet(bits, 5);
		this.flag6 = BitFieldUtil.isBitSet(bits, 6);
		this.flag7 = BitFieldUtil.isBitSet(bits, 7);
		this.flag8 = BitFieldUtil.isBitSet(bits, 8);
		this.flag9 = BitFieldUtil.isBitSet(bits, 9);
		this.flag11 = BitFieldUtil.isBitSet(bits, 11);
		this.flag12 = BitFieldUtil.isBitSet(bits, 12);
		this.flag13 = BitFieldUtil.isBitSet(bits, 13);
		this.flag14 = BitFieldUtil.isBitSet(bits, 14);
		this.flag15 = BitFieldUtil.isBitSet(bits, 15);
		long moreBits = input.readUnsignedShort() & 0xffff;
		this.flag0 = BitFieldUtil.isBitSet(moreBits, 0);
		this.flag1b = BitFieldUtil.isBitSet(moreBits, 1);
		this.extraBytes = input.readBytes(12);
		this.countA = input.readInt();
		this.lengthA = input.readInt();
		this.valueB = input.readInt();
		// This one 64-bit field yields flags at bits 0 and 1, and a value from getBits called with
		// the arguments 2 and 30.
		long longBits = input.readLong();
		this.flag0b = BitFieldUtil.isBitSet(longBits, 0);
		this.flag1 = BitFieldUtil.isBitSet(longBits, 1);
		this.bits30 = (int) BitFieldUtil.getBits(longBits, 2, 30);
		// These skipped bytes, and the long discarded below, keep later fields at their offsets.
		// Dropping either one shifts every value read after it.
		input.readBytes(38);
		this.valueA = input.readInt();
		this.lengthB = input.readInt();
		input.readLong();
		this.shortC = input.readShort();
		this.shortB = input.readShort();
		this.shortD = input.readShort();
		this.shortA = input.readShort();
	}
}
