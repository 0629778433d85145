/*
 * Serializes a tag number, a packed flags word and an optional nested section. read must consume
 * these fields in the same order that write emits them.
 */
package com.spire.pdf.packages;

public class ItemEntry extends PdfNodeEncoder {
	private int tagNumber;
	private byte typeBits;
	private boolean hasNested;
	private boolean constructed;
	private byte tagClass;
	private ReadableSection nested = null;

	public ReadableSection getNested() {
		return nested;
	}

	@Override
	public void write(PdfDataWriter writer) {
		writer.writeInt(tagNumber);
		// The flags layout uses bits 0 to 3 for the type, bit 4 for constructed, bit 5 for nested,
		// and bits 6 and up for the class. For example, type 3, constructed and class 2 pack to
		// 147.
		int x = 0;
		x |= typeBits & 255;
		x |= constructed ? 16 : 0;
		x |= hasNested ? 32 : 0;
		x |= (tagClass & 255) << 6;
		writer.writeInt32(x);
		if (hasNested) {
			nested.accept(writer);
		}
	}

	public int getTagNumber() {
		return tagNumber;
	}

	@Override
	public void read(InputReader reader) {
		tagNumber = reader.readInt();
		long x = reader.readUInt32();
		// Only the low four bits come back as the type, so typeBits must stay within 0 to 15 to
		// survive a round trip.
		typeBits = (byte) ((x & 15) & 4294967295L);
		constructed = ((x & 16) & 4294967295L) == (long) 16;
		hasNested = ((x & 32) & 4294967295L) == (long) 32;
		tagClass = (byte) ((((x & 4294967295L) >> 6) & 255) & 4294967295L);
		// The nested section is created only when bit 5 is set.
		if (hasNested) {
			nested = new ReadableSection();
			nested.encode(reader);
		}
	}

	public byte getTypeBits() {
		return typeBits;
	}

}
