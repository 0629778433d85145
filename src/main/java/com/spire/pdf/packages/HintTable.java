/*
 * Keeps a list of hint entries that is read from a source table on first use and can be written
 * back to a buffer. getEntries parses the list once, caches it and activates the collection; reset
 * and notifyChanged drop the cache so the next access parses again. fillBuffer writes a header and
 * then one fixed 48-byte record per entry, followed by each entry's hint records and padded hint
 * data. Each entry's data offset and length are set before that entry's record is written.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class HintTable extends AbstractWrapperCollection<ObjectTable> {
	private List<HintEntry> entries;

	private final int MAX_SIZE;

	public HintTable(PageContext context, AnnotationSettings table) {
		super(context, table);
		this.MAX_SIZE = 131072;
	}

	public HintTable(PageContext context, ByteBuffer3 buffer) {
		super(context, buffer);
		this.MAX_SIZE = 131072;
	}

	public static HintTable createFromTable(PageContext context, AnnotationSettings table) {
		return new HintTable(context, table);
	}

	public static HintTable createFromStream(PageContext context, ByteBuffer3 buffer) {
		return new HintTable(context, buffer);
	}

	private List<HintEntry> readEntries(AnnotationSettings table) {
		List<HintEntry> entryList = new ArrayList<HintEntry>();
		if (table != null) {
			int i = 0;
			// The entry count sits at offset 4 and each entry's 48-byte header follows from offset
			// 8; for example, entry 2 starts at 8 + 2*48 = 104.
			for (int j = table.readInt(4); i < j; i++) {
				AnnotationSettings entryHeader = table.subRange(8 + i * 48, 48);
				entryList.add(HintEntry.read(entryHeader, table));
			}
		}

		return entryList;
	}

	private List<HintEntry> getEntries() {
		if (this.entries == null) {
			List<HintEntry> entryList = readEntries(currentSource());
			this.entries = entryList;
			// Activation happens only after the parsed list is cached, so it runs once per load.
			super.activate();
		}

		return this.entries;
	}

	public void reset() {
		this.entries = null;
		setActive(false);
	}

	@Override
	public int getCount() {
		// Starts from 8 header bytes and adds each entry's absolute count; if any entry reports
		// zero or less, the total is negated, so counts 10 and -4 give -(8+10+4) = -22; before
		// loading it is 0.
		if (this.entries != null) {
			boolean flag = false;
			int i = 8;
			for (HintEntry entry : this.entries) {

				int j = entry.getCount();
				flag = j > 0 ? flag : true;

				i += Math.abs(j);
			}

			return flag ? -i : i;
		}

		return 0;
	}

	@Override
	public void notifyChanged() {
		reset();
	}

	/**
	 * Loads the entries if needed and returns one map per entry, in entry order.
	 */
	public List<Map<Integer, Element2>> getHintMaps() {
		List entryList = getEntries();
		ArrayList maps = new ArrayList(entryList.size());
		Iterator iterator = entryList.iterator();

		while (iterator.hasNext()) {
			HintEntry entry = (HintEntry) iterator.next();
			maps.add(entry.toMap());
		}

		return (List) maps;
	}

	@Override
	public int fillBuffer(ByteBuffer3 buffer) {
		// Reads this.entries directly, so the entries must already be loaded; i is the number of
		// header bytes written so far.
		int i = buffer.putInt(0, 131072);
		i += buffer.putInt(i, this.entries.size());
		// The data area starts right after all 48-byte entry records.
		int count = i + this.entries.size() * 48;

		Iterator<HintEntry> entryIterator = this.entries.iterator();
		int fillIndex = i;

		while (entryIterator.hasNext()) {
			HintEntry entry = entryIterator.next();

			entry.setDataOffset(count);

			List entryHints = entry.getHints();
			// The hint data follows one 8-byte record per hint in this entry.
			int hintStartUsed = count + entryHints.size() * 8;

			int hintUsed = count;
			Iterator<LookupTable> hintIterator = entryHints.iterator();

			while (hintIterator.hasNext()) {
				LookupTable hint = (LookupTable) hintIterator.next();

				hintUsed += buffer.putShort(hintUsed, hint.getBaseOffset());
				hintUsed += buffer.putShort(hintUsed, hint.getLength());
				// Stores where this hint's data starts, measured from the start of the entry's
				// data.
				hintUsed += buffer.putInt(hintUsed, hintStartUsed - count);

				// 填写条目数据。
				int fillSize = hint.fillBuffer(buffer.slice(hintStartUsed));

				hintStartUsed += fillSize;

				// 填充大小为4的倍数
				int padding = AlignUtil.paddingFor(fillSize, 4);
				// For example, 6 bytes of hint data get 2 zero bytes, so the next hint starts on a
				// 4-byte boundary.
				hintStartUsed += buffer.zero(hintStartUsed, padding);
			}

			// The entry's length covers its hint records and its padded hint data.
			entry.setDataLength(hintStartUsed - count);

			// The record is written only after its offset and length are set, so it carries both
			// values.
			fillIndex += entry.fillBuffer(buffer.slice(fillIndex));

			count = hintStartUsed;
		}

		return i + count;
	}

	@Override
	public boolean hasCapacity() {
		// False while the entries are not loaded; otherwise true only if every entry still has
		// capacity.
		boolean flag = true;

		if (this.entries != null) {
			Iterator<HintEntry> iterator = this.entries.iterator();
			while (iterator.hasNext()) {
				HintEntry entry = iterator.next();
				if (!entry.hasCapacity()) {
					flag = false;
					break;
				}
			}
		} else {

			return false;
		}
		return flag;

	}

	@Override
	public ObjectTable createItem(AnnotationSettings table) {
		return new ObjectTable(getSettings(), table);
	}

	public List<HintEntry> getEntryList() {
		return getEntries();
	}

}
