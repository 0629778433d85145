/*
 * Holds a font's character-to-glyph mapping table as subtable records grouped under a
 * platform-and-encoding key. For a font-backed table, onOpen parses the encoding records and
 * builds one mapping object per supported format; for an inline table, readBytes serializes the
 * stored records back into table bytes. getSubtables and findFirstSubtable call ensureLoaded
 * before looking anything up, so a font-backed table has been parsed by then. shiftGlyphs passes
 * one range to every stored mapping object.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class CmapTable3 extends LazyResource {

	public static final String CMAP_TABLE_ID = "cmap";
	public static final String CMAP_TAG = "cmap";
	/**
	 * Keys look like "3_1" for ids 3 and 1; insertion and lookup both go through buildKey so they
	 * always agree.
	 */
	private String keyFormat = "{0}_{1}";
	private Hashtable<String, ArrayList> subtablesByKey = new Hashtable<String, ArrayList>();

	/**
	 * Builds an in-memory table seeded with three format 4 records under keys 0_3, 1_0 and 3_1.
	 */
	public CmapTable3(final TableDirectoryBuilder directory) {
		super(directory);
		this.addSubtableRecord(0, 3, 4);
		this.addSubtableRecord(1, 0, 4);
		this.addSubtableRecord(3, 1, 4);
	}

	public CmapTable3(final FontStream source, final long checksum, final long offset,
			final long length) {
		super(source, checksum, offset, length);
	}

	private String buildKey(final int platformId, final int offset) {
		return StringUtils2.format(this.keyFormat, new Object[]
				{platformId,
				offset });
	}

	private void addSubtableRecord(final int platformId, final int offset,
			final int format) {
		final BufferState record = new BufferState(platformId, offset, format);
		final String key = this.buildKey(platformId, offset);
		if (!this.subtablesByKey.containsKey(key)) {
			this.subtablesByKey.put(key, new ArrayList());
		}
		msArrayList.add(this.subtablesByKey.get(key), record);
	}

	/**
	 * Returns the mapping objects of the records under the key in insertion order, or an empty
	 * array when the key is absent.
	 */
	public BufferCursor2[] getSubtables(final int platformId, final int offset) {
		this.ensureLoaded();
		final String key = this.buildKey(platformId, offset);
		if (!this.subtablesByKey.containsKey(key)) {
			return new BufferCursor2[0];
		}
		final Object[] temp = this.subtablesByKey.get(key).toArray(
				new BufferState[0]);
		final BufferState[] records = new BufferState[temp.length];
		int index = 0;
		for (final Object object : temp) {
			records[index] = (BufferState) object;
			++index;
		}
		final ArrayList subtables = new ArrayList();
		for (final BufferState record2 : records) {
			msArrayList.add(subtables, record2.cipher);
		}
		final Object[] array = subtables.toArray(new BufferCursor2[0]);
		final BufferCursor2[] arrayList = new BufferCursor2[records.length];
		int index2 = 0;
		for (final Object object2 : array) {
			arrayList[index2] = (BufferCursor2) object2;
			++index2;
		}
		return arrayList;
	}

	@Override
	public void onOpen(final ByteReader reader) {
		super.onOpen(reader);
		// Parsing is skipped when isInline is true; readBytes takes its own path in that case.
		if (!this.isInline()) {
			try {
				// Every failing read or seek below prints its stack trace and is passed over, and
				// a failed read leaves its variable at 0, so parsing goes on instead of stopping.
				reader.seek(this.getOffset() & 0xFFFFFFFFL);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			try {
				// Skips the table's version field; the next field is the number of encoding
				// records.
				reader.readUShort();
			} catch (Exception e) {
				e.printStackTrace();
			}
			int platformCount = 0;
			try {
				platformCount = reader.readUShort() & 0xFFFF;
			} catch (Exception e) {
				e.printStackTrace();
			}
			int i = 0;
			while (i < (platformCount & 0xFFFF)) {
				int platformId = 0;
				int encodingId = 0;
				int format = 0;
				long offset = 0L;
				long previousPosition = 0L;
				try {
					platformId = (reader.readUShort() & 0xFFFF);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
				try {
					encodingId = (reader.readUShort() & 0xFFFF);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
				try {
					// The subtable offset counts from the start of this table, so it is added to
					// getOffset when seeking: a table at 1000 with offset 20 puts the format field
					// at 1020.
					offset = reader.readUInt32();
					offset &= 4294967295L;
				} catch (Exception e2) {
					e2.printStackTrace();
				}
				try {
					// Remembering the position after this 8-byte encoding record lets the loop
					// seek back to it and read the next record after visiting the subtable.
					previousPosition = reader.getPosition();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
				try {
					reader.seek((offset & 0xFFFFFFFFL)
							+ (getOffset() & 0xFFFFFFFFL));
				} catch (Exception e2) {
					e2.printStackTrace();
				}
				try {
					format = (reader.readUShort() & 0xFFFF);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
				BufferCursor2 cipher = null;
				// Formats above 6 carry a second 16-bit field after the format number, which is
				// read and dropped here.
				if ((format & 0xFFFF) > 6) {
					try {
						reader.readUShort();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Any format number without a case here leaves cipher null, so no record is added
				// for that subtable.
				switch (format) {
				case 0: {
					cipher = new ByteMappingTable(platformId, encodingId);
					break;
				}
				case 2: {
					cipher = new HighByteMappingTable(platformId, encodingId);
					break;
				}
				case 4: {
					cipher = new DeltaMappingTable(platformId, encodingId);
					break;
				}
				case 6: {
					cipher = new CharWidthTable(platformId, encodingId);
					break;
				}
				case 8: {
					cipher = new MixedCoverageTable(platformId, encodingId);
					break;
				}
				case 10: {
					cipher = new TrimmedArrayTable(platformId, encodingId);
					break;
				}
				case 12: {
					cipher = new GroupMappingTable(platformId, encodingId);
					break;
				}
				}
				if (cipher != null) {
					cipher.setHandler(reader);
					final BufferState record = new BufferState(platformId,
							encodingId, format & 0xFFFF);
					record.cipher = cipher;
					final String key = this.buildKey(platformId, encodingId);
					if (!this.subtablesByKey.containsKey(key)) {
						this.subtablesByKey.put(key, new ArrayList());
					}
					msArrayList.add(this.subtablesByKey.get(key), record);
				}
				try {
					reader.seek(previousPosition);
				} catch (Exception e) {
					e.printStackTrace();
				}
				++i;
			}
		}
	}

	@Override
	public void onClose(final ByteReader reader) {
		super.onClose(reader);
	}

	// Picks the preferred subtable; a (3, 0) or (3, 10) match ends the search
	public BufferCursor2 findFirstSubtable() {
		this.ensureLoaded();
		// Entries inserted at the front win: (3, 0), (3, 10) and getSize 0 with getPosition 4 go
		// first, while (3, 1), other getSize 0 and getSize 2 entries are appended, and all other
		// sizes are ignored.
		final ArrayList subtables = new ArrayList();
		boolean done = false;
		// Hashtable key order is unspecified, so unless an entry ends the search, which candidate
		// comes first depends on that order.
		final Iterator<String> iterator = this.subtablesByKey.keySet()
				.iterator();
		while (iterator.hasNext()) {
			final String key = iterator.next();
			for (final BufferState record : (Iterable<BufferState>) (Iterable) this.subtablesByKey.get(key)) {
				final BufferCursor2 cipher = record.cipher;
				switch (cipher.getSize()) {
				case 3:
					if ((cipher.getPosition() & 0xFFFF) == 0) {
						subtables.add(0, cipher);
						done = true;
						break;
					}
					if ((cipher.getPosition() & 0xFFFF) == 1) {
						msArrayList.add(subtables, cipher);
						break;
					}
					if ((cipher.getPosition() & 0xFFFF) != 10) {
						break;
					}
					subtables.add(0, cipher);
					done = true;
					break;
				case 0:
					switch (cipher.getPosition()) {
					case 4: {
						subtables.add(0, cipher);
						break;
					}
					default: {
						msArrayList.add(subtables, cipher);
						break;
					}
					}
					break;
				case 2:
					msArrayList.add(subtables, cipher);
					break;
				}
				if (done) {
					break;
				}
			}
			if (done) {
				break;
			}
		}
		// Null means no record matched any case above.
		return (subtables.size() > 0) ? (BufferCursor2) subtables.get(0)
				: null;
	}

	@Override
	public void readBytes(final byte[][] dataArrays, final long[] offsets,
			final long[] lengthArrays) {
		if (this.isInline()) {
			final ByteArrayStream stream = new ByteArrayStream();
			try {
				final BinaryWriter writer = new BinaryWriter(stream, true);
				try {
					final ArrayList subtables = new ArrayList();
					for (final String key : this.subtablesByKey.keySet()) {
						for (final BufferState record : (Iterable<BufferState>) (Iterable) this.subtablesByKey
								.get(key)) {
							msArrayList.add(subtables, record);
						}
					}
					final Object[] temp = subtables.toArray(new BufferState[0]);
					final BufferState[] records = new BufferState[temp.length];
					int index = 0;
					for (final Object object : temp) {
						records[index] = (BufferState) object;
						++index;
					}
					// Header of 4 bytes, a 16-bit version 0 and the record count, followed by one
					// 8-byte entry per record.
					writer.writeUShort(0);
					writer.writeUShort(records.length);
					int offset = 0;
					for (final BufferState record2 : records) {
						// processBlock is called on each record before its bufferSize, offset and
						// position are written, and before its data is written below.
						record2.processBlock();
						writer.writeUShort(record2.bufferSize);
						writer.writeUShort(record2.offset);
						// Offsets point past the header and all entries and grow by each record's
						// position: with 3 records the first is 3*8+4 = 28, and if that record's
						// position is 100 the second is 128.
						writer.writeOffset(records.length * 8 + 4 + offset);
						final long tempOffset = record2.position & 0xFFFFFFFFL;
						offset += (int) tempOffset;
					}
					// Data blocks are written in the same order as the entries, which keeps the
					// computed offsets pointing at their own data.
					for (final BufferState record2 : records) {
						writer.writeBytes(record2.data);
					}
					this.writeBytes(writer, stream, dataArrays, offsets,
							lengthArrays);
				} finally {
					writer.dispose();
				}
			} finally {
				stream.close();
			}
			return;
		}
		super.readBytes(dataArrays, offsets, lengthArrays);
	}

	/**
	 * Calls setRange with the same two values on the mapping object of every record under every
	 * key.
	 */
	public void shiftGlyphs(final int rangeOffset, final int rangeLength) {
		for (final String key : this.subtablesByKey.keySet()) {
			for (final BufferState record : (Iterable<BufferState>) (Iterable) this.subtablesByKey.get(key)) {
				record.cipher.setRange(rangeOffset, rangeLength);
			}
		}
	}
}
