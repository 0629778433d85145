/*
 * Keeps an ordered list of CrossTableItem entries, each pairing an object with an optional
 * NumericPair key, plus a hashtable from key to list position. Lookups by object scan the list by
 * reference identity, while lookups by key go through the hashtable, so both must be updated
 * together whenever an entry gains a key. Adding a wrapper object stores the object it wraps, so
 * later identity lookups must be given that inner object. lastIndex holds the position found or
 * added by the latest tryAssignKey, addUnkeyed or lookupIndex call.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.interfacess.IPdfWrapper;

import java.util.Hashtable;

public class ObjectIndex
{
    private List<CrossTableItem> entries = new List<CrossTableItem>();
    private int lastIndex;
    private Hashtable<NumericPair, Integer> indexByKey = new Hashtable<NumericPair, Integer>();

    private int indexOfEntry(PdfObject3 object)
    {
        // Scanning from the end means that when one object was added twice, the later position is
        // returned.
        for (int i = this.size() - 1; i >= 0; --i)
        {
            if (this.entries.get_Item(i).getObject() != object)
                continue;
            return i;
        }
        return -1;
    }

    // Characters are XOR-ed alternately with 77 and 25, starting from the last one.
    public static String decodeString(Object encoded)
    {
        String str = (String)encoded;
        char[] chars = new char[str.length()];
        int mask = 77;
        for (int i = chars.length - 1; i >= 0; i--) {
            char currentChar = str.charAt(i);
            chars[i] = (char) (currentChar ^ mask);
            // Together with the loop's own decrement, i steps by two. So the first character takes
            // mask 77 when the length is odd and 25 when it is even.
            if (--i >= 0) {
                currentChar = str.charAt(i);
                chars[i] = (char) (currentChar ^ 25);
            }
        }
        return new String(chars);
    }

    private int indexOfKey(NumericPair key)
    {
        if (indexByKey.containsKey(key))
        {
            return indexByKey.get(key);
        }
        return -1;
    }

    /** Adds an object that has no reference yet; it is found by its place, not by a key. */
    public void add(PdfObject3 obj)
    {
        if (obj == null)
            throw new NullPointerException("");
        addItem(obj, null);
    }

    public void add(PdfObject3 obj, NumericPair key)
    {
        if (obj == null)
            throw new NullPointerException("");

        if (key == null)
            throw new NullPointerException(ErrorCatalog.decodeString(""));
        addItem(obj, key);
    }

    private void addItem(PdfObject3 obj, NumericPair key)
    {
        PdfObject3 realObj = obj;
        if (obj instanceof IPdfWrapper)
        {
            IPdfWrapper wrapper = TypeUtil.castTo(obj, IPdfWrapper.class);
            realObj = wrapper.getWrappedObject();
        }

        CrossTableItem item = new CrossTableItem(realObj, key);
        this.entries.add(item);

        if (key != null)
        {
            // A key already in the table is re-pointed to this new entry, while the earlier entry
            // keeps the key in its item.
            this.indexByKey.put(key, this.entries.size() - 1);
        }
    }



    public NumericPair getKeyAt(int index)
    {
        return this.entries.get_Item(index).getKey();
    }

    public void clear()
    {
        // Both structures are cleared together so no key keeps pointing at a removed position.
        this.indexByKey.clear();
        this.entries.clear();
    }

    public int indexOf(PdfObject3 obj)
    {
        return this.indexOfEntry(obj);
    }

    public boolean tryAssignKey(PdfObject3 obj, NumericPair key, boolean[] status)
    {
        if (obj == null)
        {
            throw new NullPointerException("obj");
        }
        if (key == null)
        {
            throw new NullPointerException(MessageResources.decodeString(""));
        }
        // status[0] tells whether the object was found. A found entry that already has a key
        // leaves status true but returns false, and its key is never replaced.
        status[0] = true;
        this.lastIndex = this.indexOfEntry(obj);
        if (this.lastIndex >= 0 && this.lastIndex < this.entries.size())
        {
            CrossTableItem entry = this.entries.get_Item(this.lastIndex);
            if (entry.getKey() != null)
            {
                return false;
            }
            entry.setKey(key);
            this.indexByKey.put(key, this.lastIndex);
            return true;
        }
        status[0] = false;
        return false;
    }

    public int size()
    {
        return this.entries.size();
    }

    public CrossTableItem getEntry(int index)
    {
        if (index < 0 || index > this.entries.size())
        {
            throw new IllegalArgumentException(MessageResources.decodeString(""));
        }
        return this.entries.get_Item(index);
    }

    public void addUnkeyed(PdfObject3 obj)
    {
        if (obj == null)
            throw new NullPointerException("");
        PdfObject3 realObj = obj;
        if (obj instanceof IPdfWrapper)
        {
            IPdfWrapper wrapper = TypeUtil.castTo(obj, IPdfWrapper.class);
            realObj = wrapper.getWrappedObject();
        }
        // Unlike add, this also records the new position in lastIndex and marks the stored object
        // ADDED.
        CrossTableItem item = new CrossTableItem(realObj);
        this.entries.add(item);
        this.lastIndex = this.entries.size() - 1;
        realObj.setStatus(ObjectStatus.ADDED);
    }

    public boolean containsKey(NumericPair key)
    {
        return this.indexOfKey(key) >= 0;
    }

    public void setObjectAt(int index, PdfObject3 obj)
    {
        if (obj == null)
        {
            throw new NullPointerException(ErrorCatalog.decodeString(""));
        }

        if (index < 0 || index > this.size())
        {
            throw new IllegalArgumentException(MessageResources.decodeString(""));
        }
        // The object is stored as given, without unwrapping a wrapper. The key stays with the
        // entry, so indexByKey still resolves to the replacing object.
        this.entries.get_Item(index).setObject(obj);
    }

    public void replaceObject(PdfObject3 target, PdfObject3 replacement)
    {
        if (target == null)
        {
            throw new NullPointerException(ErrorCatalog.decodeString(""));
        }
        if (replacement == null)
        {
            throw new NullPointerException(MessageResources.decodeString(""));
        }

        // Found by reference identity, so target must be the stored object, not an equal copy.
        int idx = this.indexOf(target);
        if (idx < 0)
        {
            throw new IllegalArgumentException(ErrorCatalog.decodeString(""));
        }
        this.setObjectAt(idx, replacement);
    }

    public PdfObject3 getObjectAt(int index)
    {
        return this.entries.get_Item(index).getObject();
    }

    public int lookupIndex(NumericPair key)
    {
        // Resetting first means a missing key leaves lastIndex at -1 rather than a stale position.
        this.lastIndex = -1;
        if (this.indexByKey.containsKey(key))
        {
            this.lastIndex = this.indexByKey.get(key);
        }
        return this.lastIndex;
    }

    public NumericPair getKeyFor(PdfObject3 obj, boolean[] found)
    {
        // found[0] is set to true when the object is absent, returning null, and to false when it
        // is present. A present entry without a key also returns null.
        int idx = this.indexOfEntry(obj);
        if (idx < 0)
        {
            found[0] = true;
            return null;
        }
        found[0] = false;
        return this.entries.get_Item(idx).getKey();
    }

    public boolean contains(PdfObject3 obj)
    {
        return this.indexOfEntry(obj) >= 0;
    }
}
