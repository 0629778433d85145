/*
 * Holds font parts indexed by name. When built with a PartWriter, it writes each part's stream out
 * as the part is added, keyed by the name without leading slashes. A written part's stream is
 * rewound, written, flushed and then detached from the part.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;

public class ObjectStore implements IEnumerable {
    private ArrayList entries = new ArrayList();
    private StringSet index;
    private PartWriter writer;

    public ObjectStore()
    {
        index = new StringSet(false);
    }

    public ObjectStore(PartWriter writer)
    {
        this.writer = writer;
        index = new StringSet(false);
    }

    /**
     * For example "/F1" becomes "F1": all leading slashes go, while inner ones stay.
     */
    private static String toKey(String s)
    {
        return StringUtils2.trimStart(s, '/');
    }

    public void flush()
    {
        for (FontPart entry : (Iterable<FontPart>) entries)
        {
            entry.getStream().seek(0L);
            writer.write(toKey(entry.getName()), entry.getStream());
            entry.getStream().flush();
            entry.setStream(null);
        }
    }

    public FontPart get(String key)
    {
        return (FontPart)index.get_Item(key);
    }

    public void add(FontPart part)
    {
        if (writer != null)
        {
            // Seeking to 0 makes the writer get the whole stream even if it was left at its end;
            // setting the stream to null afterwards leaves the part holding only its name.
            part.getStream().seek(0L);
            writer.write(toKey(part.getName()), part.getStream());
            part.getStream().flush();
            part.setStream(null);
        }
        // The part is indexed after writing, so lookups still find it once its stream is gone;
        // without a writer the stream stays on the part.
        index.addItem(part.getName(), part);
    }

    public int size()
    {
        return index.size();
    }

    public boolean contains(String key)
    {
        return index.contains(key);
    }

    @Override
    public IEnumerator iterator() {
        // Enumerates the values held in the name index.
        return new ListEnumerator(index.getValueList());
    }
}
