/*
 * Maps text offsets to formatting entries as runs: offsets holds sorted run boundaries,
 * glyphIndices holds one index per run into entries, and entries holds each distinct entry once,
 * so runs with equal entries share one. readFrom fills the three lists from 512-byte groups listed
 * by a loca section, translating raw offsets through the source context; writeTo does the reverse,
 * packing runs into groups and writing each entry once per group. Range and point lookups
 * binary-search offsets and follow the run's index into entries, so offsets must stay sorted and
 * aligned with glyphIndices.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;

public class FontEntryIndex implements IndexedTable
{
	//#region 成员
	public FontNameTable  nameTable = new FontNameTable();
	/**
	 * State read from the document in readFrom and recorded back first in writeTo.
	 */
	private NameTable2 tableState = new NameTable2();

	private FontFileContext source;

	/**
	 * While true, the next addEntry overwrites the first entry and second boundary instead of
	 * appending.
	 */
	public boolean firstEntry = true;

	/**
	 * Sorted run boundaries; after readFrom it holds one more element than glyphIndices, the last
	 * being the end of the final run.
	 */
	private ArrayList offsets;
	/**
	 * For each run, the position in entries of that run's entry.
	 */
	private ArrayList glyphIndices;
	private ArrayList entries;
	//#endregion

	//#region 构造函数
	public FontEntryIndex(FontFileContext source)
	{
		this.offsets = new ArrayList();
		this.glyphIndices = new ArrayList();
		this.entries = new ArrayList();

		this.source = source;
		msArrayList.add(source.getObservers(),this);
	}
	//#endregion


	public static short computeEntrySize(ResourceOptions2 entry)
	{
		// Size is one byte plus each item's size; items with 3 and 5 content bytes give 1 + 5 + 7
		// = 13.
		short size = 1;
		for (TaggedValue item : (Iterable<TaggedValue>) entry.getItems())
		{
			size += computeItemSize(item);
		}

		return size;
	}

	public static short computeItemSize(TaggedValue item)
	{
		// Two bytes per item on top of its content; the short cast wraps past 32767.
		return (short)(2 + item.getContent().length);
	}
	private int indexOfEntry(ResourceOptions2 entry)
	{
		// Returns the position of the first equal entry, or -1 when none matches.
		for (int i = 0; i < getEntries().size(); i++)
		{
			if (getEntries().get(i).equals(entry))
			{
				return i;
			}
		}
		return -1;
	}

	private int indexOrAddEntry(ResourceOptions2 entry)
	{
		// the last matching entry wins
		int found = -1;
		for (int i = 0; i < getEntries().size(); i++)
		{
			if (entry.equals(getEntries().get(i)))
			{
				found = i;
			}
		}
		// Appends the entry when none matches and returns the index that add gives it.
		return found == -1 ? msArrayList.add(getEntries(), entry) : found;
	}

	public static void printItem(TaggedValue item)
	{
		Diagnostics.logError(FontTableDirectory.decryptString("") + item.getHeader().getLabel());
		Diagnostics.logError(DictKeywords.decryptString("") + BigEndianReader.bytesToStringAll(item.getContent()));
	}
	private void clearLists()
	{
		getOffsets().clear();
		getIndices().clear();
		getEntries().clear();
	}
	private static void writeGroup(PdfDataWriter groupBuffer,LocaOffsetSection locaSection,Hashtable groupData,ArrayList groupEntries,ByteArrayStream entriesBuffer,EntryGroupHeader groupHeader) throws Exception
	{
		// The buffer's current length is where this group starts; the final seek below moves the
		// next group onto the following 512-byte block.
		long groupIndex = groupBuffer.getOutput().getLength();

		groupHeader.setEntryCount((short)groupEntries.size());

		// The header takes 4 bytes plus 17 per entry, rounded up to even: 3 entries give 55,
		// padded to 56.
		int headerSize = 4 + (17 * groupEntries.size());
		if (headerSize % 2 != 0)
		{
			headerSize+=1;
		}

		// entry positions are stored in 2-byte units
		for (int i = 0; i < groupEntries.size(); i++)
		{
			// An entry at 10 in entriesBuffer after a 56-byte header is stored as (10 + 56) / 2 =
			// 33.
			int offset = (int)(((Long)groupData.get(groupEntries.get(i)) + headerSize) / 2l);
			msArrayList.add(groupHeader.getEntryPositions(),(short)offset);
		}

		// 块头
		groupHeader.write(groupBuffer);



		// Entry bytes follow the padded header, matching the positions computed above.
		groupBuffer.getOutput().setPosition(headerSize + groupIndex);
		groupBuffer.writeBytes(entriesBuffer.toByteArray());

		// 块定位
		groupBuffer.getOutput().setPosition(512 + groupIndex);

		// groups are 512-byte blocks
		IndirectRefEntry refEntry = new IndirectRefEntry();
		// The block number is the start divided by 512, so a group at 1536 becomes block 3.
		refEntry.setObjectNumber((int)(groupIndex >> 9));

		msArrayList.add(locaSection.getBlocks(),refEntry);
		// Boundaries get the first offset of the first group only, then the closing offset of
		// every group, so n groups give n + 1 boundaries.
		if (locaSection.getBoundaries().size() == 0)
		{
			msArrayList.add(locaSection.getBoundaries(), groupHeader.getOffsets().get(0));
		}

		msArrayList.add(locaSection.getBoundaries(),groupHeader.getOffsets().get(groupHeader.getOffsets().size() - 1));
	}
	public ArrayList getOffsets()
	{
		return this.offsets;
	}

	public Long[] getOffsetsInRange(long begin, long end)
	{
		// A missed search becomes the index before the insertion point, the boundary below begin:
		// with offsets 0, 100, 200, 300 and begin 150 the search gives -3, turned into 1.
		long lower = this.getOffsets().binarySearch(begin);
		if (lower < 0)
		{
			lower = ~lower - 1;
		}
		long upper = this.getOffsets().binarySearch(end);
		if (upper < 0)
		{
			// For end the insertion point itself is kept, the first boundary above end; end 250
			// gives 3, so the inclusive loop returns 100, 200 and 300.
			upper = ~upper;
		}

		ArrayList offsets = new ArrayList();

		for (long i = lower;i<=upper;i++)
		{
			msArrayList.add(offsets,this.getOffsets().get((int)i));
		}

		Long[] offsetsArray = new Long[offsets.size()];
		for (int i = 0, index = 0; i < offsetsArray.length; i++, index++)
		{
			offsetsArray[index] = (Long)offsets.get(index);
		}

		return offsetsArray;
	}
	public ArrayList getIndices()
	{
		return this.glyphIndices;
	}
	public short lookupNameId(String descriptor, String style)
	{
		return (short)this.nameTable.indexOf(descriptor,  style);
	}

	@Override
	public boolean equals(Object obj)
	{
		boolean result = false;


		// Anything that is not a FontEntryIndex compares unequal; otherwise the three lists are
		// compared element by element over this index's sizes.
		FontEntryIndex another = TypeUtil.tryCast(obj,FontEntryIndex.class);

		if (another != null)
		{
			for (int i = 0; i < getOffsets().size(); i++)
			{
				if (!((Long)offsets.get(i)).equals(another.getOffsets().get(i)))
				{
					return result;
				}
			}

			for (int i = 0; i < entries.size(); i++)
			{
				if (!entries.get(i).equals(another.getEntries().get(i)))
				{
					return result;
				}
			}

			for (int i = 0; i < glyphIndices.size(); i++)
			{
				if (!((Integer)glyphIndices.get(i)).equals(another.getIndices().get(i)))
				{
					return result;
				}
			}

			result = true;
		}
		return result;
	}

	public ResourceOptions2 getEntryAt(int offset)
	{

		// An exact hit is that run; otherwise the run starting at the greatest boundary below
		// offset, whose index then leads through glyphIndices into entries.
		int index = this.getOffsets().binarySearch(offset);
		if (index < 0)
		{
			index = ~index - 1;

		}
		return (ResourceOptions2)entries.get((int)glyphIndices.get(index));
	}



	@Override
	public ArrayList getKeys()
	{
		
		// Returns the live offsets list, so changes made through it reach this index.
		return this.getOffsets();
	}






	public void readFrom(StructuredStorageWriter document) throws Exception
	{
		// The table state and name table are read before the run lists are cleared and rebuilt.
		document.getFirstStream().getOutput().setPosition(document.getHeader().baseEntry64);
		this.tableState.read(document.getFirstStream());
		this.nameTable.readFrom(document);
		this.clearLists();
		document.getFirstStream().getOutput().seek(document.getHeader().baseEntry24,0);

		// loca 节
		LocaOffsetSection a =  new LocaOffsetSection(document.getHeader().baseEntry25);
		long value = 0;
		// The loca section, sized by baseEntry25 and read from baseEntry24, lists the blocks that
		// hold entry groups.
		a.read(document.getFirstStream());

		for (IndirectRefEntry t : (Iterable<IndirectRefEntry>) a.getBlocks())
		{
			// Block numbers count 512-byte units in the main stream.
			document.getMainStream().getOutput().setPosition(t.getObjectNumber() * 512);
			long groupIndex = document.getMainStream().getOutput().getLength();

			// 块头
			EntryGroupHeader groupHeader = new EntryGroupHeader();
			groupHeader.read(document.getMainStream());

			// Maps an entry's stream position to its index in entries, so an entry shared by
			// several runs of one block is read once.
			Hashtable entriesRead = new Hashtable();

			

			// 块内容
			for (int i = 0;i<groupHeader.getOffsets().size()-1;i++)
			{
				try
				{
					msArrayList.add(this.getOffsets(),source.mapRawToText(((Long)groupHeader.getOffsets().get(i)).longValue()));
				}
				catch (IllegalArgumentException x)
				{
					// A raw offset the source cannot map skips that run entirely, adding neither
					// offset nor index.
					continue;
				}
				// Entry positions are stored halved, so position 33 means 66 bytes past
				// groupIndex.
				long entryIndex = groupIndex + (((Short)groupHeader.getEntryPositions().get(i)).shortValue() * 2);


				if (!entriesRead.containsKey(entryIndex))
				{
					document.getMainStream().getOutput().setPosition(entryIndex);
					ResourceOptions2 entry = new ResourceOptions2();
					entry.read(document.getMainStream());

					// An entry equal to one already held from an earlier block reuses that index.
					int tmpIndex = this.indexOfEntry(entry);
					if (tmpIndex == -1)
					{
						tmpIndex = msArrayList.add(this.getEntries(), entry);
					}

					entriesRead.addItem(entryIndex, tmpIndex);


					msArrayList.add(this.getIndices(), tmpIndex);
				}
				else
				{
					msArrayList.add(this.getIndices(), entriesRead.get(entryIndex));
				}
			}

			// Keeps each group's closing offset; after the loop the last one becomes the final
			// boundary, or raw 0 when there are no blocks.
			value = (long)groupHeader.getOffsets().get(groupHeader.getOffsets().size()-1);
		}
		msArrayList.add(this.getOffsets(), source.mapRawToText(value));
			
	}
	public short getNameIndex(FontInfo fontInfo) throws Exception {
		return (short) this.nameTable.indexOfFont(fontInfo);
	}

	public ResourceOptions2[] getEntriesInRange(long begin, long end)
	{
		long lower = this.getOffsets().binarySearch(begin);
		if (lower < 0)
		{
			lower = ~lower - 1;
		}
		long upper = this.getOffsets().binarySearch(end);
		if (upper < 0)
		{
			upper = ~upper;
		}

		ArrayList read = new ArrayList();
		// The loop stops before upper, giving one entry per run from the run holding begin to the
		// run holding end.
		for (long i = lower; i < upper; i++)
		{
			msArrayList.add(read,this.entries.get(((int)this.glyphIndices.get((int)i))));
		}

		return (ResourceOptions2[])msArrayList.toArray((java.util.ArrayList) ArrayList.toJava(read),ResourceOptions2.class);
	}

	public void writeTo(StructuredStorageWriter document) throws Exception
	{
		// The table state is recorded first, then groups go to the data buffer, and the loca
		// section listing them is recorded last.
		document.recordEntry(tableState);

		/// loca 节
		LocaOffsetSection loca = new LocaOffsetSection(0);

		Hashtable groupData = new Hashtable();
		ArrayList groupEntries = new ArrayList();
		ByteArrayStream entriesBuffer = new ByteArrayStream();

		EntryGroupHeader groupHeader = new EntryGroupHeader();

		short groupSize = 0;
		for (int i = 0; i < this.getIndices().size(); i++)
		{
			// get the current entry size
			short currentSize = !groupData.containsKey(this.getIndices().get(i)) ? computeEntrySize((ResourceOptions2)entries.get((int)glyphIndices.get(i))) : (short)0;
			short totalSize = (short)(17 + (currentSize != 0 ? currentSize : 0));

			// A run fits only while the group plus 5 bytes of margin stays within 511 bytes;
			// otherwise the group closes with this run's offset as its end boundary.
			if (groupSize + totalSize + 5 > 511)
			{
				// flush group
				msArrayList.add(groupHeader.getOffsets(),source.mapTextToRaw(((Long)this.getOffsets().get(i)).longValue()));
				writeGroup(document.getDataBuffer(), loca, groupData, groupEntries, entriesBuffer, groupHeader);

				// prepare new group
				groupEntries.clear();
				groupData.clear();
				entriesBuffer = new ByteArrayStream();

				// Stepping i back makes the run that did not fit the first run of the new group.
				i--;
				groupHeader = new EntryGroupHeader();
				groupSize = 0;
			}
			else
			{
				if (currentSize != 0)
				{
					PdfDataWriter stream = new PdfDataWriter(entriesBuffer);

					// Pads to an even position because entry positions are stored in 2-byte units.
					if (entriesBuffer.getLength() % 2 != 0)
					{
						BinaryUtils.writeByte(stream, (short) 0);
					}

					long entryPosition = entriesBuffer.getLength();
					((ResourceOptions2)this.entries.get((int)this.glyphIndices.get(i))).write(stream);
					// Keyed by entry index so later runs in this group with the same entry point
					// at the same bytes.
					groupData.put(this.getIndices().get(i), entryPosition);
				}

				msArrayList.add(groupHeader.getOffsets(),source.mapTextToRaw(((Long)this.getOffsets().get(i)).longValue()));
				msArrayList.add(groupEntries, this.getIndices().get(i));
				// Running size: 17 bytes per run plus the entry bytes and one extra byte, the
				// measure tested above.
				groupSize = (short)(2 * groupEntries.size() + 15 * groupEntries.size() + entriesBuffer.getSize() + 1);
			}
		}

		// flush current group
		if (groupSize < 511)
		{
			msArrayList.add(groupHeader.getOffsets(), source.mapTextToRaw(((Long)this.getOffsets().get((int)(this.getOffsets().size() - 1))).longValue()));
			writeGroup(document.getDataBuffer(), loca, groupData, groupEntries, entriesBuffer, groupHeader);
		}

		document.recordEntry(loca);
	}

	public void setLastOffset(long offset) {
		// Replaces the closing boundary of the final run.
		this.getOffsets().set(this.getOffsets().size() - 1, offset);
	}

	public void putEntry(long offset, ResourceOptions2 entry)
	{
		// An existing boundary keeps its run and only changes that run's entry; a new one is
		// inserted with its entry index at the same position in both lists, one before the
		// search's insertion point.
		int index = this.getOffsets().binarySearch(offset);
		if (index < 0)
		{
			index = ~index - 1;
			this.getOffsets().add(index,offset);
			this.getIndices().add(index, indexOrAddEntry(entry));
		}
		else
		{
			this.getIndices().set(index, indexOrAddEntry(entry));
		}
	}

	public void writeTrailer(StructuredStorageWriter document) throws Exception
	{
		document.getFirstStream().getOutput().seek(document.getHeader().trailerOffset,0);
		StorageTrailer trailer = new StorageTrailer();
		trailer.read(document.getFirstStream());
	}

	public void addEntry(ResourceOptions2 entry, long offset)
	{
		// The first call fills the preset first entry and second boundary, so entries must already
		// hold one element and offsets two.
		if (this.firstEntry)
		{
			this.getEntries().set(0,entry);
			this.getOffsets().set(1,offset);
			this.firstEntry = false;
		}
		else
		{
			// Later calls reuse an equal entry and append a new run starting at offset.
			int index = this.indexOfEntry(entry);
			if (index == -1)
			{
				index = msArrayList.add(this.getEntries(),entry);
			}



			//映射到 index
			msArrayList.add(this.getIndices(),index);
			msArrayList.add(this.getOffsets(),offset);

		}
	}

	public ArrayList getEntries()
	{
		return this.entries;
	}

	public ResourceOptions2 getLastEntry()
	{
		return (ResourceOptions2)this.getEntries().get(this.getEntries().size() - 1);
	}
}
