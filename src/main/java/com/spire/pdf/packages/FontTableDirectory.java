/*
 * Holds a 12-byte font table-directory header plus a list of table records. The header stores the
 * version tag at offset 0 and four unsigned 16-bit fields at offsets 4, 6, 8 and 10. The numeric
 * constructor fills the header and derives the three binary-search fields from the table count.
 * The writer constructor adopts an existing buffer as is.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class FontTableDirectory {
	/**
	 * The records in tables are read back as TableDirectoryEntry in computeChecksum.
	 */
	public TableWriter3 buffer;
	public ArrayList tables;

	public FontTableDirectory(TableWriter3 writer) {
		this.buffer = writer;
		this.tables = new ArrayList();
	}

	public FontTableDirectory(FontVersion version, int numTables) {
		// Twelve bytes cover the version tag and five 16-bit fields, which end at offset 11.
		this.buffer = new TableWriter3(12L);
		setHeaderTag(version);
		setNumTables(numTables);

		// With zero tables the three search fields are not written. For example, if
		// highestPowerOfTwo gives 8 for 10 tables, searchRange is 128, entrySelector is log2(8)
		// and rangeShift is 160 − 128 = 32.
		if ((numTables & 0xFFFF) != 0) {
			setSearchRange((BinaryMath.highestPowerOfTwo(numTables) & 0xFFFF) * 16);
			setEntrySelector(BinaryMath.log2(BinaryMath.highestPowerOfTwo(numTables)));
			setRangeShift((numTables & 0xFFFF) * 16 - (getSearchRange() & 0xFFFF));
		}

		this.tables = new ArrayList();
	}

	// Decodes an obfuscated string by XOR-ing its characters, from the end, with alternating keys.
	public static String decodeString(Object value) {
		String s = (String) value;
		int length = s.length();
		char[] chars = new char[length];
		// Walks from the last index down, two characters per pass. Indexes length−1, length−3 and
		// so on take key 7, and the others take 0x5a.
		int i = length - 1;
		while (i >= 0) {
			chars[i] = (char) (s.charAt(i) ^ 7);
			int j = i - 1;
			// With an odd length the first character is handled by the key-7 step and the loop
			// stops here.
			if (j < 0) {
				break;
			}
			i = j - 1;
			chars[j] = (char) (s.charAt(j) ^ 0x5a);
		}
		return new String(chars);
	}

	public void setNumTables(int value) {
		this.buffer.writeUInt16(value, 4L);
	}

	public void setHeaderTag(FontVersion version) {
		this.buffer.writeVersion(version, 0L);
	}

	public void setSearchRange(int value) {
		this.buffer.writeUInt16(value, 6L);
	}

	public FontVersion getHeaderTag() {
		return this.buffer.readVersion(0L);
	}

	public int getNumTables() {
		return this.buffer.readUInt16(4L);
	}

	public int getSearchRange() {
		return this.buffer.readUInt16(6L);
	}

	public int getEntrySelector() {
		return this.buffer.readUInt16(8L);
	}

	public int getRangeShift() {
		return this.buffer.readUInt16(10L);
	}

	// Sums the tag value and the unsigned fields of every table record.
	public long computeChecksum() {
		long l = 0L;
		for (int i = 0; i < this.tables.size(); i++) {
			TableDirectoryEntry record = (TableDirectoryEntry) this.tables.get(i);
			// Each field is read as unsigned, and the running sum is cut to its low 32 bits before
			// each addition.
			l = (l & 0xFFFFFFFFL) + (TagUtil.toLong(record.getTag())
					+ (record.getChecksum() & 0xFFFFFFFFL) + (record.getOffset() & 0xFFFFFFFFL)
					+ (record.getLength() & 0xFFFFFFFFL));
		}
		return l;
	}

	public long getLength() {
		return this.buffer.getLength();
	}

	public void setEntrySelector(int value) {
		this.buffer.writeUInt16(value, 8L);
	}

	public void setRangeShift(int value) {
		this.buffer.writeUInt16(value, 10L);
	}

    /**
     * Returns its argument unchanged.
     */
    public static String decryptString(String value) {
        return value;
    }
}
