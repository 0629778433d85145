/*
 * Walks the entries of a HashtableStore by index over a KeyValue array that the store caches. The
 * array is filled once, under the store's cache lock, the first time any enumerator is made for
 * it. Each accessor needs the store's reader to be non-null, and needs hasNext to have been called
 * at least once. hasNext is the only method that moves forward, so next returns the current entry,
 * and callers must call hasNext before each next. reset goes back to before the first entry.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.IDictionaryEnumerator;

public final class HashtableEnumerator implements IDictionaryEnumerator
{
    private HashtableStore table;
    /**
     * -1 means before the first entry. Accessors throw until hasNext has moved the index to 0 or
     * more.
     */
    private int index;
    /**
     * Once set, hasNext returns false without moving the index, until reset clears it.
     */
    private boolean exhausted;
    
    public HashtableEnumerator(final HashtableStore hashtable) {
        this.index = -1;
        this.table = hashtable;
        this.initEntries();
    }
    
    /**
     * Checks twice, outside and inside the lock, so that only one enumerator fills the array.
     * setValues runs only after fillValues, so the array is full before it is stored.
     */
    private void initEntries() {
        if (HashtableStore.getValues(this.table) == null) {
            synchronized (HashtableStore.getCacheLock(this.table)) {
                if (HashtableStore.getValues(this.table) == null) {
                    final KeyValue[] values = new KeyValue[this.table.entryCount];
                    for (int i = 0; i < values.length; ++i) {
                        values[i] = new KeyValue();
                    }
                    HashtableStore.fillValues(this.table, values);
                    HashtableStore.setValues(this.table, values);
                }
            }
        }
    }
    
    /**
     * Reads the stream for the current entry, using its key and the current index.
     */
    public InputSource getValueStream() {
        if (HashtableStore.getReader(this.table) == null) {
            throw new InvalidStateException(ByteVector.decodeText(""));
        }
        if (this.index >= 0) {
            return this.table.readStreamAt((String)this.getKey(), this.index);
        }
        throw new InvalidStateException(WrappedIoException.decodeXorString(""));
    }
    
    public int getIndex() {
        return this.index;
    }
    
    @Override
    public DictionaryEntry getEntry() {
        if (HashtableStore.getReader(this.table) == null) {
            throw new InvalidStateException(ByteVector.decodeText(""));
        }
        if (this.index >= 0) {
            return new DictionaryEntry(this.getKey(), this.getValue());
        }
        throw new InvalidStateException(WrappedIoException.decodeXorString(""));
    }
    
    @Override
    public Object getKey() {
        if (HashtableStore.getReader(this.table) == null) {
            throw new InvalidStateException(ByteVector.decodeText(""));
        }
        if (this.index >= 0) {
            return HashtableStore.getValues(this.table)[this.index].key;
        }
        throw new InvalidStateException(WrappedIoException.decodeXorString(""));
    }
    
    @Override
    public Object getValue() {
        if (HashtableStore.getReader(this.table) == null) {
            throw new InvalidStateException(ByteVector.decodeText(""));
        }
        if (this.index >= 0) {
            return HashtableStore.getValues(this.table)[this.index].value;
        }
        throw new InvalidStateException(WrappedIoException.decodeXorString(""));
    }
    
    /**
     * With entryCount 2, the calls return true (index 0), true (index 1) and false (index 2, now
     * exhausted). Any later call also returns false, and the index stays at 2.
     */
    @Override
    public boolean hasNext() {
        boolean result = false;
        if (HashtableStore.getReader(this.table) == null) {
            throw new InvalidStateException(ByteVector.decodeText(""));
        }
        if (!this.exhausted) {
            if (++this.index < this.table.entryCount) {
                result = true;
            }
            else {
                this.exhausted = true;
            }
        }
        return result;
    }
    
    @Override
    public Object next() {
        return this.getEntry();
    }
    
    @Override
    public void remove() {
        throw new UnsupportedFeatureException();
    }

	@Override
	public void reset() {
        if (HashtableStore.getReader(this.table) == null) {
            throw new InvalidStateException(WrappedIoException.decodeXorString(""));
        }
        this.index = -1;
        this.exhausted = false;		
	}
}
