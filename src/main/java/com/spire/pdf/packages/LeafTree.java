/*
 * A LazyTree of IntValueOp items that reads entries through an IntValueOpList cursor starting at
 * offset 0 of the given media, with a chunk size of 1.
 */
package com.spire.pdf.packages;

public class LeafTree extends LazyTree<IntValueOp>
{
	private static final int DEFAULT_DEPTH = 0;
    public static final int MIN_DEPTH = 0;
    private static final int FLAG_ROOT = 0x0001;

    public LeafTree(AnnotationSettings media, int offset, boolean convert)
    {
        super(media, offset, convert);
    }

    @Override
    public LazyIndexedList<IntValueOp> createCursor(AnnotationSettings media)
    {
        return new IntValueOpList(media, 0);
    }

	@Override
	public int getChunkSize() {
		return 1;
	}
}
