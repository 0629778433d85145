/*
 * Walks the entries of a MapHashtable through its entry-set iterator, caching the current entry so
 * that key, value and entry reads repeat without advancing. The table's version is captured at
 * construction and checked on every advance.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.IDictionaryEnumerator;

import java.util.Iterator;
import java.util.Map;

public class MapDictionaryEnumerator implements IDictionaryEnumerator
{
    private Iterator iterator;
    public final MapHashtable map;
    private Map.Entry currentEntry;
    /**
     * Snapshot from construction; reset does not refresh it, so a table changed since then still
     * makes hasNext throw after a reset.
     */
    private int expectedVersion;

    public MapDictionaryEnumerator(MapHashtable hashtable)
    {
        map = hashtable;
        currentEntry = null;
        expectedVersion = map.getVersion();
        iterator = this.map.entrySet().iterator();
    }

    @Override
    public DictionaryEntry getEntry()
    {
        if (currentEntry == null)
        {
            throw new InvalidStateException(BigIntMath.decodeString(""));
        }

        return new DictionaryEntry(currentEntry.getKey(), currentEntry.getValue());
    }

    @Override
    public Object getKey()
    {
        if (currentEntry == null)
        {
            throw new InvalidStateException(GlyphBox.xorDecode(""));
        }

        return currentEntry.getKey();
    }

    @Override
    public Object getValue()
    {
        if (currentEntry == null)
        {
            throw new InvalidStateException(BigIntMath.decodeString(""));
        }
        return currentEntry.getValue();
    }

    @Override
    public boolean hasNext()
    {
        // the underlying table was modified after this enumerator was created
        if (expectedVersion != map.getVersion())
        {
            throw new InvalidStateException(GlyphBox.xorDecode(""));
        }
        // This is the only call that advances: each hasNext moves one entry, so calling it twice
        // skips one, and next only returns the current entry. At the end, the cache becomes null
        // and the getters throw.
        currentEntry = iterator.hasNext() ? (Map.Entry) iterator.next() : null;
        return currentEntry != null;
    }

    @Override
    public Object next()
    {
        return getEntry();
    }

    @Override
    public void remove()
    {
        iterator.remove();
    }

    @Override
    public void reset()
    {
        iterator = this.map.entrySet().iterator();
        currentEntry = null;
    }
}
