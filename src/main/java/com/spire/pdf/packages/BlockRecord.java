/*
 * Thin subclass that forwards each constructor to BlockRecordBase; only the list-based constructor
 * is public, and byteLength gives a size from an item count.
 */
package com.spire.pdf.packages;

public class BlockRecord extends BlockRecordBase
{
	public BlockRecord(LazyIndexedList<IntValueOp> dsc) {
		super(dsc);
	}
	private BlockRecord(AnnotationSettings settings) {
		super(settings);
	}private BlockRecord(AnnotationSettings settings, int whichVariant) {
		super(settings, whichVariant);
	}private BlockRecord(AnnotationSettings settings, int whichVariant, int first, int second) {
		super(settings, whichVariant, first, second);
	} private BlockRecord(ByteBuffer3 bb) {
		super(bb);
	}

	/**
	 * Two bytes per item plus two more; for example, n = 3 gives 3 * 2 + 2 = 8.
	 */
	public static int byteLength(int n) {
		return n * 2 + 2;
	}
}
