package com.spire.pdf.packages;

import java.util.Hashtable;
import java.util.Iterator;

public class ResourceCache {

	private Hashtable<PdfObject3, Object> entries = new Hashtable<PdfObject3, Object>();
	private Hashtable<String, CMapParser> namedResources = new Hashtable<String, CMapParser>();
	/** The objects kept one value per set of equal ones, in the order they were registered. */
	private java.util.List<CachedEntry> cachedEntries = new java.util.ArrayList<CachedEntry>();

	private boolean disposed = false;

	public void dispose() {
		disposeInternal(true);
	}

	public void disposeInternal(boolean dis) {
		if (!disposed) {
			if (dis) {
				if (entries != null) {
					Iterator<Object> enumerator = entries.values().iterator();
					while (enumerator.hasNext()) {
						Object entry = enumerator.next();
						if ((entry instanceof PdfTextLayouter)
								&& (TypeUtil.tryCast(entry, PdfTextLayouter.class).fontInfo != null)) {
							TypeUtil.tryCast(entry, PdfTextLayouter.class).fontInfo.dispose();
						}
					}
					entries.clear();
				}
			}
			if (namedResources != null) {
				namedResources.clear();
			}
			cachedEntries.clear();
			disposed = true;
		}
	}

	public Object getEntry(PdfObject3 key) {
		Object entry = null;
		if (entries.containsKey(key)) {
			entry = entries.get(key);
		}

		return entry;
	}

	public Hashtable<String, CMapParser> getNamedResources() {
		return namedResources;
	}

	public boolean containsEntry(PdfObject3 key) {
		return entries.containsKey(key);
	}

	public void reset() {
		disposed = false;
		dispose();
	}

	public void addEntry(PdfObject3 key, Object value) {
		if (!entries.containsKey(key)) {
			entries.put(key, value);
		}
	}

	public boolean contains(PdfObject3 key) {
		return containsEntry(key);
	}

	public Object lookup(PdfObject3 key) {
		return getEntry(key);
	}

	/**
	 * Registers the object and gives an equal one registered before it, whose PDF value it is to
	 * share; null where it is the first of its value.
	 */
	public CachedEntry lookup(CachedEntry entry) {
		for (CachedEntry cached : cachedEntries) {
			if (cached != entry && cached.sameAs(entry)) {
				return cached;
			}
		}
		if (!cachedEntries.contains(entry)) {
			cachedEntries.add(entry);
		}
		return null;
	}

	public void store(PdfObject3 key, Object value) {
		addEntry(key, value);
	}
}
