package com.spire.pdf.packages;

public class TableRecord4 extends PdfNodeEncoder {

	/**
	 * -  The count.
	 */
	private int count;

	/**
	 * -  The kind, also the number of entries.
	 */
	private byte kind;

	/**
	 * -  The first flags byte.
	 */
	private byte flagsA;

	/**
	 * -  The second flags byte.
	 */
	private byte flagsB;

	/**
	 * -  The entries.
	 */
	public ItemEntry[] entries;

	/**
	 * Gets the kind.
	 *
	 * @return the kind
	 */
	public byte getKind() {
		return kind;
	}

	/**
	 * Sets the entries.
	 *
	 * @param entries the new entries
	 */
	public void setEntries(ItemEntry[] entries) {
		this.entries = entries;
	}

	/**
	 * Sets the count.
	 *
	 * @param count the new count
	 */
	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public void serialize(PdfDataWriter writer) {
		writer.writeInt(count);

		writer.writeInt(0);

		writer.writeInt(0);

		writer.writeByte(kind);
		writer.writeByte(flagsA);
		writer.writeByte(flagsB);
		writer.writeByte((byte)0);
	}
	
	/**
	 * Sets the kind.
	 *
	 * @param kind the new kind
	 */
	public void setKind(byte kind) {
		this.kind = kind;
	}

	@Override
	public void deserialize(InputReader reader) {
		count = reader.readInt();

		reader.skip(8);

		kind = (byte) reader.readByte();

		flagsA = (byte) reader.readByte();

		flagsB = (byte) reader.readByte();

		reader.skip(1);

		entries = new ItemEntry[kind];
	}

	/**
	 * Gets the count.
	 *
	 * @return the count
	 */
	public int getCount() {
		return count;
	}

	/**
	 * Gets the entries.
	 *
	 * @return the entries
	 */
	public ItemEntry[] getEntries() {
		return entries;
	}

}
