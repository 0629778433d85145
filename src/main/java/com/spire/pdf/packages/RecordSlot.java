/*
 * Holds an owner LongWrapper and an int index as public fields.
 */
package com.spire.pdf.packages;

public final class RecordSlot {
	public LongWrapper owner;
	public int index;
}
