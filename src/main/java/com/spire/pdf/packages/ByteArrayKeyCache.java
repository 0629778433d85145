/*
 * Stores entries under an int key built from a byte-array name and optional hints. The name's hash
 * is kept in a table so the bytes are not decoded again.
 */
package com.spire.pdf.packages;

import java.util.Hashtable;

public class ByteArrayKeyCache {
	/**
	 * Java arrays compare by identity, so only the same array instance hits here. An equal copy
	 * misses and is hashed again, which gives the same value.
	 */
	private Hashtable<byte[], Integer> cache = new Hashtable<byte[], Integer>();
	private CmapRangeMap store = new CmapRangeMap();

	private int lookupIndex(byte[] nam) {
		if (cache.containsKey(nam)) {
			return Integer.parseInt(cache.get(nam).toString());
		}else{
			int index = hashBytes(nam);
			cache.put(nam, index);
			return index;
		}
	}

	private int computeKey(byte[] nam, ImageData2 hints) {
		return mixHash(lookupIndex(nam), hints);
	}

	private static int hashBytes(byte nam[]) {
		return CodePageEncoding.asciiEncoding().decodeString(nam).hashCode();
	}

	/**
	 * With no valid hints the key is just nam * 397; index 5 gives 1985. Different names or hints
	 * can reach equal keys, and the store then treats them as one key.
	 */
	private static int mixHash(int nam, ImageData2 hints) {
		return (hints != null && hints.isValid() ? hints.hashCode() : 0) ^ (nam * 397);
	}

	/**
	 * Takes a raw int rather than a key computed from a name and hints.
	 */
	public Object getEntry(int index) {
		return store.getAt(index);
	}

	public void putEntry(byte[] nam, ImageData2 hints, Object entry) {
		store.put(computeKey(nam, hints), entry);
	}

	public Object getEntryByKey(byte[] nam, ImageData2 hints) {
		return store.get(computeKey(nam, hints));
	}

	public boolean hasEntry(byte[] nam, ImageData2 hints) {
		return store.containsKey(computeKey(nam, hints));
	}

	public int size() {
		return store.size();
	}
}
