/*
 * Keeps objects by integer index in a lazily created per-instance map, and reuses indices that
 * have been freed. Negative indices bypass that map and look up a class-wide registry of brushes
 * and pens filled once at class load. removeObject records an index as free, and addObject hands
 * out the first free index before it grows the map; getObject on a non-negative index also takes
 * that index off the free list. Separately, a list of fixed-size entries is parsed once from the
 * stream data under a lock, then served unmodifiable to getItem and toString.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Collections;
import java.util.List;

public class ObjectTable extends AbstractStreamFilter {
    /**
     * Static and shared by every ObjectTable; keys are NameSuffixA values, and getByType and
     * containsValue consult only this map.
     */
    private static Hashtable registry;
    private static final int MAX_INDEX = 2147483647;
    private static final long HIGH_BIT = 2147483648L;
    private Hashtable objects;
    /**
     * Holds indices released by removeObject, each at most once, until addObject reuses them or
     * getObject reads them.
     */
    private ArrayList freeIndices;
    
    // Indices with the high bit set refer to the shared static registry.
    private boolean hasHighBit(final int n) {
        // The int is widened to long with sign extension, so this is true exactly when n is
        // negative; for example -1 has every bit set, including 2147483648.
        return (n & HIGH_BIT) != 0x0;
    }
    
    private Object getFromRegistry(final int n) {
        // Clearing bit 31 gives the registry position: -2147483647 (0x80000001) becomes 1.
        return ObjectTable.registry.get(NameSuffixA.forIndex(n & MAX_INDEX));
    }
    
    private ArrayList getFreeIndices() {
        if (this.freeIndices == null) {
            this.freeIndices = new ArrayList();
        }
        return this.freeIndices;
    }
    
    public Object getObject(int n) {
        Object objectMap;
        if (!this.hasHighBit(n)) {
            // Reading a freed index takes it off the free list, so addObject will not later hand
            // out an index that was just read.
            if (this.getFreeIndices().contains(n)) {
                this.getFreeIndices().remove(Integer.valueOf(n));
            }
            objectMap = this.getObjectMap().get(n);
        } else {
            objectMap = this.getFromRegistry(n);
        }
        return objectMap;
    }
    
    public void putObject(final Object o, final int n) {
        if (o == null) {
            throw new NullPointerException("value");
        }
        this.getObjectMap().put(n, o);
    }
    
    public void addObject(final Object o) {
        if (o == null) {
            throw new NullPointerException("value");
        }
        int n;
        // Freed indices come first, in list order: after A, B and C get 0, 1 and 2,
        // removeObject(1) frees 1, and the next addObject puts its value at 1 instead of at the
        // map size.
        if (this.getFreeIndices().size() > 0) {
            n = (Integer) this.getFreeIndices().get(0);
            this.getFreeIndices().remove(0);
        } else {
            n = this.getObjectMap().size();
        }
        this.putObject(o, n);
    }
    
    public void clear() {
        if (this.objects != null) {
            this.objects.clear();
        }
        if (this.freeIndices != null) {
            this.freeIndices.clear();
        }
    }
    
    public Hashtable getObjectMap() {
        if (this.objects == null) {
            this.objects = new Hashtable();
        }
        return this.objects;
    }
    
    // a PDF number, read through a reference when it stands behind one
    public static PdfNumber2 toNumber(PdfObject3 value) {
        // Only one level of reference is followed; null passes through as null, and a value that
        // is not a number throws ClassCastException at the cast.
        PdfObject3 resolved = value instanceof PdfReference2 ? ((PdfReference2) value).getObject() : value;
        return (PdfNumber2) resolved;
    }

    public Object getByType(final NameSuffixA nameSuffixA) {
        return ObjectTable.registry.get(nameSuffixA);
    }
    
    public boolean containsValue(final Object o) {
        if (o == null) {
            throw new NullPointerException("value");
        }
        // Searches the shared registry, not this instance's objects.
        return ObjectTable.registry.containsValue(o);
    }
    
    public Object removeObject(final int n) {
        final Object value = this.getObjectMap().get(n);
        // The slot is overwritten instead of removed, and the index is then queued for reuse
        // unless it is already queued.
        this.getObjectMap().put(n, null);
        if (!this.getFreeIndices().contains(n)) {
            msArrayList.add(this.getFreeIndices(), n);
        }
        return value;
    }
    
    static {
        ObjectTable.registry = new Hashtable();
        // Runs once at class load. TYPE_1 to TYPE_6 and TYPE_10 hold Brush2 values and TYPE_7 to
        // TYPE_9 and TYPE_11 hold Pen values, each cast from a deepClone of a cached object.
        ObjectTable.registry.addItem(NameSuffixA.TYPE_1, TypeCast.cast(ClonedTemplateCache.getCachedTemplate92().deepClone(), Brush2.class));
        ObjectTable.registry.addItem(NameSuffixA.TYPE_2, TypeCast.cast(ClonedTemplateCache.getCachedTemplate113().deepClone(), Brush2.class));
        ObjectTable.registry.addItem(NameSuffixA.TYPE_3, TypeCast.cast(ClonedTemplateCache.getCachedTemplate115().deepClone(), Brush2.class));
        ObjectTable.registry.addItem(NameSuffixA.TYPE_4, TypeCast.cast(ClonedTemplateCache.getCachedTemplate13().deepClone(), Brush2.class));
        ObjectTable.registry.addItem(NameSuffixA.TYPE_5, TypeCast.cast(ClonedTemplateCache.getCachedTemplate30().deepClone(), Brush2.class));
        ObjectTable.registry.addItem(NameSuffixA.TYPE_6, TypeCast.cast(ClonedTemplateCache.getCachedTemplate107().deepClone(), Brush2.class));
        ObjectTable.registry.addItem(NameSuffixA.TYPE_7, TypeCast.cast(RpcCache.getCachedRpc109().deepClone(), Pen.class));
        ObjectTable.registry.addItem(NameSuffixA.TYPE_8, TypeCast.cast(RpcCache.getCachedRpc64().deepClone(), Pen.class));
        ObjectTable.registry.addItem(NameSuffixA.TYPE_9, TypeCast.cast(RpcCache.getCachedRpc113().deepClone(), Pen.class));
        ObjectTable.registry.addItem(NameSuffixA.TYPE_10, TypeCast.cast(ClonedTemplateCache.getCachedTemplate92().deepClone(), Brush2.class));
        ObjectTable.registry.addItem(NameSuffixA.TYPE_11, TypeCast.cast(RpcCache.getCachedRpc64().deepClone(), Pen.class));
    }

	public ObjectTable(final PageContext pageModel, AnnotationSettings source) {
		super(pageModel, source);
	}

	// a table of objects by index alone reads no stream
	public ObjectTable() {
		super(null, null);
	}

	public CmapTable getItem(int index) {
		// Negative indices fail here; an index at or past the list size fails in the list lookup
		// below.
		if (index < 0 || index > getCount()) {
			throw new IndexOutOfBoundsException(XorStringCodec.decode(""));
		}

		List<CmapTable> tmpItems = getItems();
		return tmpItems.get(index);
	}

	public int getCount() {
		// The entry count is the integer at byte offset 4 of the data, getStartOffset reads the
		// one at offset 0, and the entries follow from offset 8.
		return data.readInt(4);
	}

	public int getStartOffset() {
		return data.getInt(0);
	}

	// Entries are read lazily on first access
	private List<CmapTable> getItems() {
		// Double-checked locking: the volatile field lets readers skip the lock once the list is
		// published, and the second check under the lock stops two threads from parsing twice.
		if (items == null) {
			synchronized (lock) {
				if (items == null) {
					items = readEntries(data, getCount());
				}
			}
		}
		return items;
	}

	// Entries are 48 bytes long and start at offset 8
	private static List<CmapTable> readEntries(AnnotationSettings source, int count) {
		List<CmapTable> sources = new java.util.ArrayList<CmapTable>();
		for (int index = 0; index < count; index++) {
			// Entry i covers the 48 bytes from offset 8 + 48 * i, so entry 2 starts at 104; the
			// whole data is passed along with each slice.
			CmapTable PmrMeta = EntryReader.create(source.slice(8 + index
					* 48, 48), source).read();

			sources.add(PmrMeta);
		}

		// Wrapped unmodifiable so the cached list cannot change once published.
		return Collections.unmodifiableList(sources);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(super.toString());
		sb.append(XorStringCodec.decode(""));
		sb.append(getCount());
		sb.append("\n");
		int index = 0;
		// getCount is read again on each pass, and each entry is written as its index, a separator
		// and the entry's own text.
		for (int i = 0; i < getCount(); i++) {
			sb.append(index);
			sb.append(Block2.decode(""));
			sb.append(getItem(index++).toString());
		}
		return sb.toString();
	}

	private final static boolean VERBOSE = false;

	/**
	 * Null until getItems first runs; volatile so that getItems can read it without the lock.
	 */
	private volatile List<CmapTable> items;

	/**
	 * Per-instance monitor that guards the one-time parse.
	 */
	private final Object lock = new Object();

	
	public static final int INVALID_INDEX = -1;
}
