/*
 * Reads a table's header fields from fixed byte offsets and maps a code point to the group whose
 * inclusive start to end code range contains it. Offset, glyph id and entry lookups are then
 * handed to that group. The groups are built from the base range and version, one per header group
 * count, on the first call that needs them, and are cached for later calls. Each public lookup
 * returns -1 or null when no group covers the code point.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

public final class CmapTable extends AbstractRangeSource
{
	private static final boolean DEBUG = false;
	private final Object lock = new Object();
	/**
	 * Volatile so that a thread passing the unlocked null check in getGroups sees the list only
	 * after it has been fully filled.
	 */
	private volatile List<CmapGroup> groups = null;
	// the table's bytes, which the holder keeps as its sequence
	private final AnnotationSettings source = this.sequence;

	public void prepare()
	{
	}

	public CmapTable(AnnotationSettings source, AnnotationSettings baseRange)
	{
		super(source, baseRange);
	}

	public int getVersion()
	{
		return source.readInt(0);
	}

	public int getTableLength()
	{
		return source.readInt(12);
	}

	public int getFirstSymbol()
	{
		return source.readUnsignedShort(40);
	}

	public int getLastSymbol()
	{
		return source.readUnsignedShort(42);
	}

	public int getSymbolCount()
	{
		return source.readUnsignedByte(44);
	}

	public int getSegmentCount()
	{
		return source.readUnsignedByte(45);
	}

	public int getSelector()
	{
		return source.readUnsignedByte(46);
	}

	public int getDataLength()
	{
		return source.readUnsigned(47);
	}

	public int getChecksum()
	{
		return source.readInt(4);
	}

	public int getGroupCount()
	{
		// Reads the four-byte header word at byte 8, which sets how many groups getGroups builds.
		return readHeaderWord(source, 0);
	}

	public int getOffset(int codepoint)
	{
		CmapGroup group = findGroup(codepoint);

		if (group != null)
		{
			return group.getOffset(codepoint);
		}

		return -1;
	}

	public int getGlyphId(int codepoint)
	{
		CmapGroup group = findGroup(codepoint);

		if (group != null)
		{
			return group.getGlyphId(codepoint);
		}

		return -1;
	}

	public int getGlyphIndex(int codepoint)
	{
		CmapGroup group = findGroup(codepoint);

		if (group != null)
		{
			// Returns the group's first glyph whatever the code point's position inside that
			// group.
			return group.getStartGlyph();
		}

		return -1;
	}

	public CmapGlyphInfo getEntry(int codepoint)
	{
		CmapGroup group = findGroup(codepoint);

		if (group != null)
		{
			return group.getEntry(codepoint);
		}

		return null;
	}

	private CmapGroup findGroup(int symbolIndex)
	{
		// The linear scan follows list order, so when ranges overlap the earliest matching group
		// wins.
		return searchGroupLinear(symbolIndex);
	}

	private CmapGroup searchGroupLinear(int symbolIndex)
	{
		for (CmapGroup group : getGroups())
		{
			if ((group.getStartCode() <= symbolIndex) && (group.getEndCode() >= symbolIndex))
			{
				return group;
			}
		}

		return null;
	}

	/**
	 * Searches the half-open index range [low, high) and requires the groups to be sorted by start
	 * code without overlap. Example: with five groups, low 0 and high 5 give mid 2; a code point
	 * below group 2's start sets high to 2, and the search continues over indexes 0 and 1.
	 */
	private CmapGroup searchGroupBinary(int codePoint)
	{
		List<CmapGroup> groups = getGroups();
		int low = 0;
		int high = groups.size();

		while (high != low)
		{
			int mid = (high + low) / 2;
			CmapGroup midGroup = groups.get(mid);

			if (codePoint < midGroup.getStartCode())
			{
				high = mid;
			}
			else if (codePoint > midGroup.getEndCode())
			{
				low = mid + 1;
			}
			else
			{
				return midGroup;
			}
		}

		return null;
	}

	private static int readHeaderWord(AnnotationSettings set, int index)
	{
		// The index is added as a byte offset, not multiplied by four, so index 0 reads bytes 8 to
		// 11 and index 1 starts at byte 9.
		return set.readInt(8 + index);
	}

	private CmapGroup createGroup(int index)
	{
		return CmapGroup.create(getBaseRange(), getVersion(), index);
	}

	private List<CmapGroup> getGroups()
	{
		// built lazily once, guarded by double-checked locking
		if (groups == null)
		{
			synchronized (lock)
			{
				if (groups == null)
				{
					// The header count is read again on every loop test, so it is read once per
					// group plus once more at the end.
					ArrayList<CmapGroup> list = new ArrayList<CmapGroup>(getGroupCount());
					for (int i = 0; i < getGroupCount(); i++)
					{
						list.add(createGroup(i));
					}

					// The list is published only after every group has been added, so readers
					// never see it partly built.
					groups = list;
				}
			}
		}

		return groups;
	}

	public static int readHeaderWordAt(AnnotationSettings source, int wordIndex)
	{
		return readHeaderWord(source, wordIndex);
	}

	public CmapGroup getGroup(int index)
	{
		return getGroups().get(index);
	}

	public void release()
	{

	}

	@Override
	public String toString()
	{
		List<CmapGroup> localGroups = getGroups();
		StringBuilder builder = new StringBuilder();
		builder.append(String.format(ExceptionMessages.decodeString(""), getFirstSymbol(), getLastSymbol(), getSymbolCount(), getGroupCount()));
		for (int i = 0; i < localGroups.size(); i++)
		{
			// Appends one formatted line per group, using the group's index and its own string
			// form.
			builder.append(String.format(ConstantStringA.decodeString(""), i, localGroups.get(i)));
		}


		return builder.toString();
	}
}
