/*
 * Keeps Token entries in a list parallel to a list of long time keys and finds the entry in force
 * at a given time. The constructor registers the table as an observer of the given context.
 * loadFrom reads a directory from the first stream, then each entry from the main stream at its
 * recorded position. saveTo writes the entries to the data buffer and records a directory with
 * their positions. Both give the key list one more item than the entry list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class TimeIndexedTable implements IndexedTable
{
	private boolean firstRemoved;
	private ArrayList entries;
	private ArrayList keys;

	public TimeIndexedTable(FontFileContext contentStream)
	{
		setKeys(new ArrayList());
		setEntries(new ArrayList());
		msArrayList.add(contentStream.getObservers(), this);
	}

	private void clearAll()
	{
		getKeys().clear();
		getEntries().clear();
	}

	public ArrayList getKeys()
	{
		return keys;
	}

	public ArrayList getEntries()
	{
		return entries;
	}

	public void loadFrom(StructuredStorageWriter contentStream) throws Exception
	{
		clearAll();
		// The directory read starts at the header's baseEntry12 offset, and baseEntry13 goes to
		// the HmtxSection constructor.
		contentStream.getFirstStream().getStream().seek(contentStream.getHeader().baseEntry12, 0);

		HmtxSection directory = new HmtxSection(contentStream.getHeader().baseEntry13);
		directory.read(contentStream.getFirstStream());

		// Each key but the last is paired with the entry at its header's position. The last key
		// has no entry and is appended after the loop as the closing bound.
		for (int i = 0; i < directory.getKeyValues().size() - 1; i++)
		{
			contentStream.getMainStream().getStream().setPosition(
				((SequenceHeader)directory.getHeaders().get(i)).getIndex());

			Token entry = new Token();
			entry.read(contentStream.getMainStream());

			msArrayList.add(getEntries(), entry);
			msArrayList.add(getKeys(), directory.getKeyValues().get(i));
		}

		msArrayList.add(getKeys(), directory.getKeyValues().get(directory.getKeyValues().size() - 1));
	}

	public Token findEntry(long timeStamp)
	{
		// A negative result means the key is absent, and ~i - 1 then picks the last key below
		// timeStamp. With keys 0, 10, 20 and time 15, the search gives -3, ~(-3) is 2, and entry 1
		// is returned. A time before the first key yields index -1.
		long i = getKeys().binarySearch(Long.valueOf(timeStamp));

		if (i < 0)
			i = ~i - 1;

		return (Token)getEntries().get((int)i);
	}

	public void addEntry(Token entry, long timeStamp)
	{
		msArrayList.add(getEntries(), entry);

		// While firstRemoved is unset, a table whose two keys end in 1 drops that key and the
		// first entry after the new entry is appended. Entries [a, b] become [b] and keys [k0, 1]
		// become [k0, timeStamp]. The flag stops this from repeating.
		if (!firstRemoved
			&& getKeys().size() == 2
			&& ((Long)getKeys().get(1)).longValue() == 1L)
		{
			getKeys().remove(1);
			getEntries().remove(0);
			firstRemoved = true;
		}

		msArrayList.add(getKeys(), Long.valueOf(timeStamp));
	}

	@Override
	public boolean equals(Object obj)
	{
		boolean result = false;
		TimeIndexedTable indexedTable = TypeUtil.asType(obj, TimeIndexedTable.class);

		if (indexedTable != null)
		{
			// The loops are bounded only by this table's sizes, so extra keys or entries in the
			// other table are not compared.
			for (int i = 0; i < getKeys().size(); i++)
			{
				if (!((Long)getKeys().get(i)).
					equals(indexedTable.getKeys().get(i)))
					return result;
			}

			for (int i = 0; i < getEntries().size(); i++)
			{
				if (!getEntries().get(i).
					equals(indexedTable.getEntries().get(i)))
					return result;
			}

			result = true;
		}

		return result;
	}

	public void setKeys(ArrayList keys)
	{
		this.keys = keys;
	}

	@Override
	public ArrayList getIndexKeys()
	{
		return getKeys();
	}

	public void setEntries(ArrayList entries)
	{
		this.entries = entries;
	}

	public void saveTo(StructuredStorageWriter headerContentStream) throws Exception
	{
		HmtxSection directory = new HmtxSection(0L);

		for (int i = 0; i < getEntries().size(); i++)
		{
			msArrayList.add(directory.getKeyValues(), getKeys().get(i));

			// The byte position before each write is stored in a SequenceHeader so a reader can
			// seek straight to that entry.
			long index = headerContentStream.getDataBuffer().getStream().getPosition();
			((Token)getEntries().get(i)).write(headerContentStream.getDataBuffer());

			SequenceHeader info = new SequenceHeader();
			info.setIndex((int)index);

			msArrayList.add(directory.getHeaders(), info);
		}

		// The final key has no entry, giving the directory one more key than entries, as loadFrom
		// expects.
		msArrayList.add(directory.getKeyValues(), getKeys().get(getKeys().size() - 1));
		headerContentStream.recordEntry(directory);
	}
}
