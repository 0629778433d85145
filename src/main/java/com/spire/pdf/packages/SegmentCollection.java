package com.spire.pdf.packages;

public class SegmentCollection extends IndexedRecordTable<SegmentEntry>
{
	private static final int MODE_NONE = 0;
	private static final int MODE_SINGLE = 1;
	private static final int MODE_DOUBLE = 2;
	private static final int MASK_ALL = 65535;
	private static final int MODE_DEFAULT = 0;

	public SegmentCollection(AnnotationSettings settings, boolean flag) {
		super(settings, flag);
		if (readValue(0) != 0)
			throw new IllegalArgumentException();
	}

	@Override
	public LazyIndexedList<SegmentEntry> createList(AnnotationSettings settings) {
		return new SegmentEntryList(settings);
	}

	@Override
	public int getFormatVersion() {
		return 2;
	}
}
