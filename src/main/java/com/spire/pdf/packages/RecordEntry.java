package com.spire.pdf.packages;

public class RecordEntry {
	public int offset; // unsigned
	public short size;
	public short flags;

	public void writeTo(ByteWriter2 writer) throws Exception {
		writer.writeULong(offset & 0xffff);
		writer.writeUShort(size);
		writer.writeUShort(flags);
	}
}
