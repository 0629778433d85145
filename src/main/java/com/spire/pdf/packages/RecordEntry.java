package com.spire.pdf.packages;

public class RecordEntry {
	public int offset; // unsigned
	public short size;
	public short flags;

	/** Reads the entry as writeTo writes it: its offset, then its size and its flags. */
	public void read(InputSource source) {
		InputReader in = new InputReader(source);
		offset = (int) in.readUInt32();
		size = (short) in.readUInt16();
		flags = (short) in.readUInt16();
	}

	public void writeTo(ByteWriter2 writer) throws Exception {
		writer.writeULong(offset & 0xffff);
		writer.writeUShort(size);
		writer.writeUShort(flags);
	}
}
