/*
 * Exposes eight fixed one-byte slots of the inherited sequence as ints, and each getter reads its
 * own slot by index.
 */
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
		// Slots 2, 3, 5 and 6 use the signed read; slots 0, 1, 4 and 7 use the unsigned one.
		return sequence.readSignedByte(2);
	}

	public int getSlotSix() {
		return sequence.readSignedByte(6);
	}

	public int getSlotThree() {
		return sequence.readSignedByte(3);
	}

	public int getSlotOne() {
		return sequence.readUnsignedByte(1);
	}

	public int getSlotFour() {
		return sequence.readUnsignedByte(4);
	}

	public int getSlotFive() {
		return sequence.readSignedByte(5);
	}

	public int getSlotZero() {
		return sequence.readUnsignedByte(0);
	}

	public int getSlotSeven() {
		return sequence.readUnsignedByte(7);
	}
}
