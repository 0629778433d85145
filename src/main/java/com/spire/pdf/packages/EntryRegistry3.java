/*
 * Keeps a table of DictKeywords entries keyed by string and writes each entry's formatted text to
 * a BaseWriter2 as it is added. Keys are either supplied by the caller or generated from a
 * per-instance counter that starts at 1 and rises by one per generated key. Lookups use only the
 * table, so they keep working after the writer is disposed, while adding an entry needs a live
 * writer. A separate static counter is shared by all instances and is only stored and returned
 * here.
 */
package com.spire.pdf.packages;

import com.spire.pdf.htmlconverter.qt.FRect;

import java.util.Hashtable;
import java.util.Iterator;

public class EntryRegistry3
{
    /**
     * Static, so every instance sees the same value; nothing here reads it besides its two
     * accessors.
     */
    private static int sharedCounter;

    private BaseWriter2 writer;
    /**
     * generateKey reads this and then increments it, so setting it back to a used value makes a
     * later generated key repeat, and put then replaces that entry.
     */
    private int nextId;

    private Hashtable<String, DictKeywords> entries;

    public EntryRegistry3(String filePath)
    {
        // Delegates to another constructor with a FileStream built over the path.
        this(new FileStream(filePath, 2, 2, 1));
    }

	public EntryRegistry3(InputSource inputSource)
	{
		this(BaseWriter2.wrap(new CharStreamWriter(inputSource)));
	}

    public EntryRegistry3(BaseWriter2 writer)
    {
        nextId = 1;

        entries = new Hashtable<String, DictKeywords>();

		this.writer = writer;
    }

	public static void setSharedCounter(int value)
	{
		sharedCounter = value;
	}

	public static int getSharedCounter()
	{
		return sharedCounter;
	}

    /**
    * Stores the entry under the given key and writes it out.
    */
    public String putNamedEntry(String key, DictKeywords jE)
    {
        // Hashtable rejects a null key or entry with a NullPointerException before anything is
        // written; a repeated key replaces the stored entry, but its text is still written again.
        entries.put(key, jE);
        String namedEntry = jE.formatEntry(key);
        writer.write(namedEntry);

        return key;
    }

    public void close()
    {
        writer.close();
    }

    public String addNewEntry(DictKeywords value)
    {
		// The key is taken before the put, so each call uses up one counter value even if the
		// write then fails.
		String key = generateKey();
        entries.put(key, value);

        String namedEntry = value.formatEntry("" + key);
        writer.write(namedEntry);

        return key;
    }

    public void dispose()
    {
        disposeResources(true);
    }

    /** Lets go of the writer once the entries have been handed on to the next cache. */
    public void release()
    {
        disposeResources(true);
    }

    /**
     * Releases the writer.
     * @param disposing <c>true</c> if the writer should be disposed; otherwise, <c>false</c>.
     */
    public void disposeResources(boolean disposing)
    {
        if (disposing)
        {
            if (writer != null)
            {
                // Clearing the field turns a second dispose or release into a no-op.
                writer.dispose();
                writer = null;
            }
        }
    }

    public String generateKey()
    {
        // The counter is formatted with the invariant culture, so the key text does not change
        // with the default locale.
        String key = FRect.decodeString("") + IntegerHelper.formatIntWithPattern(nextId, FontCache.decodeString(""), CultureInfo.getCachedInvariant());
        nextId++;

        return key;
    }

    public String findKey(DictKeywords keyword)
    {
        // A linear scan that uses matches rather than equals; Hashtable iteration order is
        // unspecified, so when several entries match, which key comes back is not fixed.
        Iterator<String> keys = entries.keySet().iterator();
        while (keys.hasNext())
        {
            String key = keys.next();
            DictKeywords k = entries.get(key);

            if (k.matches(keyword))
                return key;
        }

        return null;
    }

    public boolean containsEntry(DictKeywords keyword)
    {
        // Compares stored values with equals, unlike findKey, which uses matches.
        return entries.containsValue(keyword);
    }

    public int getNextId()
    {
        return nextId;
    }

    public void setNextId(int value)
    {
        nextId = value;
    }

    public void writeDictionary(FontSizedMetrics metrics, String metricsId)
    {
        try
        {
            // The whole block is built before the single write, so a failure while building, for
            // example in the Base64 step, writes nothing.
            StringBuilder builder = new StringBuilder();
            StrBuilder.appendNewLineTo(builder);
            StrBuilder.appendIfNotNull(builder, FRect.decodeString(""));
            StrBuilder.appendIfNotNull(builder, metricsId);
            StrBuilder.appendIfNotNull(builder, FontCache.decodeString(""));
            StrBuilder.appendIfNotNull(builder, DataConverter.encodeBase64Whole(MessageCatalog2.toBytes(metrics.getFontData().getFontData())));
            StrBuilder.appendIfNotNull(builder, FRect.decodeString(""));
            // Bold is read from the font data, but italic from the metrics object itself.
            if (metrics.getFontData().isBold())
                StrBuilder.appendIfNotNull(builder, FontCache.decodeString(""));
            if (metrics.isItalic())
                StrBuilder.appendIfNotNull(builder, FRect.decodeString(""));
            StrBuilder.appendIfNotNull(builder, FontCache.decodeString(""));
            StrBuilder.appendNewLineTo(builder);

            this.writer.write(builder.toString());
        }
        catch (Exception e)
        {
            // failures while writing the dictionary are ignored
        }
    }

    public Hashtable<String, DictKeywords> getEntries()
    {
        return this.entries;
    }

    public void setEntries(Hashtable<String, DictKeywords> entries)
    {
        // The passed table is stored by reference, so the caller's later changes to it show up
        // here.
        this.entries = entries;
    }
}
