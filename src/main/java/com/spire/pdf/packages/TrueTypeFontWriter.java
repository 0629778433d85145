/*
 * Writes a font's tables as a TrueType font file. It builds one record per table holding label,
 * bytes, length and checksum, keeps the built records whose names appear in the font's table
 * directory, and sorts them with TagComparator. It then writes the offset table, a 16-byte
 * directory record for each kept table, and finally the table bytes in the same order. Failures
 * while building or writing are printed and the method carries on.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.SortedList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class TrueTypeFontWriter extends FontSaver {

	/**
	 * Gives floor(log2 n) for each table count n from 1 to 20.
	 */
	public static int[] log2Table = new int[] {0, 0, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 4, 4, 4, 4, 4};

	/**
	 * Payload, length and checksum come back through one-element arrays used as output parameters.
	 * The record's current values go in, and whatever the table writes back is copied out. A null
	 * table gives a disabled record.
	 */
	private EntryData buildTableRecord(String name, LazyResource table) throws Exception {
		EntryData r = new EntryData();
		r.label = name;
		
		if(table != null) {
			r.enabled = true;
			byte[][] payloadHolder = new byte[][] {r.payload};
			long[] lengthHolder = new long[] {r.length};
			long[] timestampHolder = new long[] {r.timestamp};
			table.readBytes(payloadHolder, lengthHolder, timestampHolder);
			r.payload = payloadHolder[0];
			r.length = lengthHolder[0];
			r.timestamp = timestampHolder[0];
		}
		
		return r;
	}

	/** The record of a table the font builds in memory: the bytes its own writing step gives. */
	private EntryData buildTableRecord(String name, TableBase table) {
		return recordOf(name, table == null ? null : table.serialize().data.getBuffer());
	}

	/** The record of the OS/2 table: the bytes the table gives of itself. */
	private EntryData buildTableRecord(String name, Os2MetricsTable table) {
		return recordOf(name, table == null ? null : table.toBytes());
	}

	private EntryData recordOf(String name, byte[] bytes) {
		EntryData r = new EntryData();
		r.label = name;
		if (bytes != null) {
			r.enabled = true;
			r.payload = bytes;
			r.length = bytes.length;
			r.timestamp = checksum(bytes);
		}
		return r;
	}

	/** The table checksum of the font directory: the sum of the table's big-endian 32-bit words, the last padded with zeros. */
	private static long checksum(byte[] bytes) {
		long sum = 0;
		// For example, the bytes 01 02 03 04 05 give the words 0x01020304 and 0x05000000, which
		// sum to 0x06020304.
		for (int i = 0; i < bytes.length; i += 4) {
			long word = 0;
			for (int k = 0; k < 4; k++) {
				word = (word << 8) | (i + k < bytes.length ? bytes[i + k] & 0xFF : 0);
			}
			sum = (sum + word) & 0xFFFFFFFFL;
		}
		return sum;
	}

	@Override
	public void writeTables() {
		PdfFontImpl f = ((PdfFontImpl) this.font);

		BinaryWriter w = new BinaryWriter(context, false);
		// The writer is disposed in the finally block whether or not writing succeeds.
		try {
			Hashtable tables = new Hashtable();

			ArrayList defs = new ArrayList();

			// All records are built in one try block, so an exception from one table skips every
			// table listed after it.
			try {
				tables.addItem("", buildTableRecord("", f.getTableDirectory().getCvt()));
				tables.addItem("", buildTableRecord("", f.getTableDirectory().getFpgm()));
				tables.addItem("", buildTableRecord("", f.getTableDirectory().getGlyf()));
				tables.addItem("head", buildTableRecord("head", f.getTableDirectory().getHead()));
				tables.addItem("hhea", buildTableRecord("hhea", f.getTableDirectory().getHhea()));
				tables.addItem("", buildTableRecord("", f.getTableDirectory().getHmtx()));
				tables.addItem("loca", buildTableRecord("loca", f.getTableDirectory().getLoca()));
				tables.addItem("maxp", buildTableRecord("maxp", f.getTableDirectory().getMaxp()));
				tables.addItem("prep", buildTableRecord("prep", f.getTableDirectory().getPrep()));
				tables.addItem("name", buildTableRecord("name", f.getTableDirectory().getName()));
				tables.addItem("cmap", buildTableRecord("cmap", f.getTableDirectory().getCmap()));
				tables.addItem("post", buildTableRecord("post", f.getTableDirectory().getPost()));
				tables.addItem("", buildTableRecord("", f.getTableDirectory().getOs2()));
			} catch(Exception e) {
				e.printStackTrace();
			}

			// A name is kept only if it is both in the font's tableNames and among the built
			// records. The SortedList orders the kept names by TagComparator.
			SortedList t = new SortedList(new TagComparator(null));
			Iterator nameIterator = f.getTableDirectory().tableNames.iterator();
			while(nameIterator.hasNext()) {
				String tableName = ((String) nameIterator.next());
				Iterator keyIterator = tables.keySet().iterator();
				while(keyIterator.hasNext()) {
					Object o = keyIterator.next();
					String k = ((String) o);
					if(StringUtils2.equalsNullSafe(k, tableName)) {
						t.addItem(k, k);
					}

				}

			}

			Iterator sortedIterator = t.iterator();
			while(sortedIterator.hasNext()) {
				Object key = ((DictionaryEntry) sortedIterator.next()).getKey();
				EntryData entry = ((EntryData) tables.get(key));
				// Disabled records, which come from null tables, are dropped, so defs holds only
				// tables that have bytes.
				if(entry.enabled) {
					msArrayList.add(defs, entry);
				}

			}

			// Table data starts after the 12-byte offset table and a 16-byte record per table, so
			// with 9 tables the first table begins at byte 156.
			long offset = (12 + (16 * defs.size()));

			// offset table: version, numTables, searchRange, entrySelector, rangeShift
			try {
				// 65536 is version 1.0 in 16.16 fixed point.
				w.writeUInt32(65536);
				
				w.writeUInt16(defs.size());
				
				// k is the largest exponent whose power of two does not exceed the table count.
				// For 13 tables, k is 3, searchRange is 16*8 = 128 and rangeShift is 16*(13-8) =
				// 80.
				int k = log2Table[defs.size()];
				
				w.writeUInt16((16 * (1 << (k & 0xffff))));
				
				w.writeUInt16(k);
				
				w.writeUInt16((16 * (defs.size() - (1 << (k & 0xffff)))));
			} catch(Exception e) {
				e.printStackTrace();
			}

			Iterator recordIterator = defs.iterator();
			while(recordIterator.hasNext()) {
				EntryData r = ((EntryData) recordIterator.next());
				String tmpLabel = r.label;
				if("".equalsIgnoreCase(tmpLabel)) {
					tmpLabel = "";
				}

				// When the tag's length is not 4, one space is appended, bringing a
				// three-character tag to the four characters a directory tag takes.
				if(tmpLabel.length() != 4) {
					tmpLabel =  tmpLabel + " ";
				}
				try {
					w.writeTag(tmpLabel);
					
					w.writeUInt32(r.timestamp);
					
					w.writeUInt32(offset);
					
					w.writeUInt32(r.length);
				} catch(Exception e) {
					e.printStackTrace();
				}
				// Each next offset is the previous one plus this payload's length, kept in the
				// unsigned 32-bit range. This places the tables back to back in the same order the
				// payload loop writes them.
				offset = ((offset & 0xffffffffl) + (((long)(r.payload.length)) & 0xffffffffl));
			}

			Iterator payloadIterator = defs.iterator();
			while(payloadIterator.hasNext()) {
				EntryData r = ((EntryData) payloadIterator.next());
				try {
					w.writeBytes(r.payload);
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		} finally {
			if(w != null) {
				try {
					w.dispose();
				} catch(Exception e) {
					e.printStackTrace();
				}
			}

		}
	}

}
