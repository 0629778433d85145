/*
 * Mutable holder pairing a target object with an offset and generation number.
 */
package com.spire.pdf.packages;

public final class IndirectRef {
	public long offset;
	public ObjectHolder target;
	public int generation;
}
