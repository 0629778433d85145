package com.spire.pdf.packages;

/**
 * A language system table of a font's script (OpenType LangSys): a reserved lookup order offset
 * (0), the index of the required feature, then the list of its feature indices.
 */
public class SegmentCollection extends LazyTree<IntValueOp>
{
	private static final int MODE_NONE = 0;
	private static final int MODE_SINGLE = 1;
	private static final int MODE_DOUBLE = 2;
	private static final int MASK_ALL = 65535;
	private static final int MODE_DEFAULT = 0;

	public SegmentCollection(AnnotationSettings settings, boolean flag) {
		super(settings, 0, flag);
		if (getIndex(0) != 0)
			throw new IllegalArgumentException();
	}

	@Override
	public LazyIndexedList<IntValueOp> createCursor(AnnotationSettings settings) {
		return new IntValueOpList(settings, 0);
	}

	@Override
	public int getChunkSize() {
		return 2;
	}
}
