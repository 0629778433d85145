package com.spire.pdf.packages;

public class IndexedSlotReader extends AbstractSlot
{
	// fields

	public static final int SLOT_COUNT = 8;

	// ctors

	/** Create a new {@link IndexedSlotReader}. */
	public IndexedSlotReader(AnnotationSettings reader)
	{
		super(reader);
	}

	// gets

	public int getSlotTwo() {
		return reader.readSlotValue(2);
	}

	public int getSlotSix() {
		return reader.readSlotValue(6);
	}

	public int getSlotThree() {
		return reader.readSlotValue(3);
	}

	public int getSlotOne() {
		return reader.readSlotIndex(1);
	}

	public int getSlotFour() {
		return reader.readSlotIndex(4);
	}

	public int getSlotFive() {
		return reader.readSlotValue(5);
	}

	public int getSlotZero() {
		return reader.readSlotIndex(0);
	}

	public int getSlotSeven() {
		return reader.readSlotIndex(7);
	}
}
