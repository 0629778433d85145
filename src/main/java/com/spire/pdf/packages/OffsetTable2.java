/*
 * Reads and writes a tag directory that sits after a fixed-size header: a 4-byte count, then
 * 12-byte entries of tag, offset and length. The constructor reads the entries in order, makes an
 * IndexBase for each from the data it points at, and stores it keyed by its tag type. writeTo
 * writes the directory again with the data blocks packed right after it, and toString lists the
 * stored entries.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.actions.PdfJavaScript;

public class OffsetTable2 extends Hashtable
{
	private static String entrySeparator = SystemEnvironment.lineSeparator;

	private static int headerOffset = FileHeader4.TOTAL_SIZE;

	/**
	 * Entries start 4 bytes past the header, just after the count.
	 */
	private static int entriesStart = OffsetTable2.headerOffset + 4;

	/**
	 * writeTo walks this list, so the output follows the order of the input directory.
	 */
	private ArrayList entries = ArrayList.sync(new ArrayList(10));

	private int entryCount;

	public OffsetTable2(final byte[] data)
	{
		super();
		entryCount = ByteReader.readInt(data, headerOffset);
		int currentOffset = entriesStart;
		int i = 0;
		final int size = entryCount;

		while (i < size)
		{
			final int tagId = ByteReader.readInt(data, currentOffset);
			final int dataOffset = ByteReader.readInt(data, currentOffset + 4);
			final int dataLength = ByteReader.readInt(data, currentOffset + 8);
			// Example: with a count of 2, entries sit at entriesStart and entriesStart + 12.
			currentOffset += 12;
			msArrayList.add(entries, new TagDirectoryEntry(tagId, dataOffset, dataLength));
			i++;
		}

		for (java.util.Iterator item = entries.iterator(); item.hasNext();)
		{
			final TagDirectoryEntry tagEntry = (TagDirectoryEntry)item.next();
			final IndexBase tagData = IndexBase.create(tagEntry.tag, data, tagEntry.offset, tagEntry.length);
			get(tagData.tagType);
			// A later entry with the same tag type replaces the earlier one in the map, while the
			// list keeps both.
			put(tagData.tagType, tagData);
		}
	}

	public static OffsetTable2 parse(final byte[] data)
	{
		return new OffsetTable2(data);
	}

	public void writeTo(final FileStream output) throws Exception
	{
		final int totalTags = entries.size();
		final int startOffset = FileHeader4.TOTAL_SIZE;
		int currentIndex = startOffset + 4;
		output.readFrom(startOffset, 0);
		new PdfDataWriter(output).writeInt(totalTags);
		// Data begins right after the directory. For 3 tags, that is 36 bytes past the count,
		// which itself ends at header size + 4.
		int dataOffset = totalTags * 3 * 4 + (startOffset + 4);

		for (java.util.Iterator item = entries.iterator(); item.hasNext();)
		{
			final TagDirectoryEntry entry = (TagDirectoryEntry)item.next();
			final IndexBase tagData = (IndexBase)get(entry.tag);
			output.readFrom(currentIndex, 0);
			new PdfDataWriter(output).writeInt(tagData.tagType);
			new PdfDataWriter(output).writeInt(dataOffset);
			new PdfDataWriter(output).writeInt(tagData.length);
			currentIndex += TagDirectoryEntry.FIELD_SIZE * 3;
			output.readFrom(dataOffset, 0);
			output.write(tagData.data, tagData.offset, tagData.length);
			// Blocks are written back to back with no gaps, so the offsets written can differ from
			// those that were read.
			dataOffset += tagData.length;
		}
	}

	@Override
	public String toString()
	{
		// Lists the count, then one indented line per stored entry, in the order getKeys returns
		// them.
		final StrBuilder sb = new StrBuilder(PdfJavaScript.decodeString("") + entryCount + GlyphRef.decodeString(""));
		final StrBuilder detailsBuilder = new StrBuilder("  ");

		for (IEnumerator keys = getKeys().iterator(); keys.hasNext();)
		{
			final Integer key = (Integer)keys.next();
			final IndexBase tagData = (IndexBase)get(key);
			detailsBuilder.append2(entrySeparator).append2(tagData.toString());
		}

		final String details = Options5.indentLines("  ", detailsBuilder.toString());
		sb.append2(details);
		sb.append2("");
		return sb.toString();
	}
}
