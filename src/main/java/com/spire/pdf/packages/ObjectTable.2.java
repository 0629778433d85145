package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ObjectTable extends AbstractStreamFilter {
	public ObjectTable(final PageContext pageModel, AnnotationSettings source) {
		super(pageModel, source);
	}

	public CmapTable getItem(int index) {
		if (index < 0 || index > getCount()) {
			throw new IndexOutOfBoundsException(XorStringCodec.decode(""));
		}

		List<CmapTable> tmpItems = getItems();
		return tmpItems.get(index);
	}

	public int getCount() {
		return source.readInt(4);
	}

	public int getStartOffset() {
		return source.getInt(0);
	}

	// Entries are read lazily on first access
	private List<CmapTable> getItems() {
		if (items == null) {
			synchronized (lock) {
				if (items == null) {
					items = readEntries(source, getCount());
				}
			}
		}
		return items;
	}

	// Entries are 48 bytes long and start at offset 8
	private static List<CmapTable> readEntries(AnnotationSettings source, int count) {
		List<CmapTable> sources = new ArrayList<CmapTable>();
		for (int index = 0; index < count; index++) {
			CmapTable PmrMeta = EntryReader.create(source.slice(8 + index
					* 48, 48), source).read();

			sources.add(PmrMeta);
		}

		return Collections.unmodifiableList(sources);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(super.toString());
		sb.append(XorStringCodec.decode(""));
		sb.append(getCount());
		sb.append("\n");
		int index = 0;
		for (int i = 0; i < getCount(); i++) {
			sb.append(index);
			sb.append(Block2.decode(""));
			sb.append(getItem(index++).toString());
		}
		return sb.toString();
	}

	private final static boolean VERBOSE = false;

	private volatile List<CmapTable> items;

	private final Object lock = new Object();

	
	public static final int INVALID_INDEX = -1;
}
