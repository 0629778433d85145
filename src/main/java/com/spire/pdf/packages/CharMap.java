/*
 * Maps ColorInfo colours to other ColorInfo colours; a colour with no mapping maps to itself.
 * addMapping keeps only pairs whose two sides differ. toIntMap derives an Integer-to-Integer map
 * of the 24-bit RGB values and caches it on first use.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class CharMap {

	public static MapKey defaultMap = new TypedName(1, "");
	public static MapKey currentMap = defaultMap;
	private HashMap cachedMap = null;
	private HashMap mappings = null;

	public CharMap(Map map) throws PdfException9 {
		this(16);
		this.addAll(map);
	}

	public CharMap(int numcells) {
		this.mappings = new HashMap();
	}

	public HashMap toIntMap() {
		HashMap returnMap = null;

		// After the first call the same cached map is returned, and later addMapping calls don't
		// change it.
		if (this.cachedMap != null) {
			returnMap = this.cachedMap;
		} else {
			Iterator itr = this.mappings.entrySet().iterator();
			HashMap newMap = new HashMap(256, 0.5f);
			this.cachedMap = newMap;
			Map.Entry entry;
			int key, value;

			while (itr.hasNext()) {
				entry = (Map.Entry)itr.next();
				// Masking with 0xFFFFFF drops alpha. Two keys that differ only in alpha therefore
				// land on one Integer key, and one of their values overwrites the other.
				key = ((ColorInfo)entry.getKey()).getRgb() & 0xFFFFFF;
				value = ((ColorInfo)entry.getValue()).getRgb() & 0xFFFFFF;
				newMap.put(new Integer(key), new Integer(value));
			}
			returnMap = this.cachedMap;
		}
		return returnMap;
	}

	public ColorInfo mapChar(ColorInfo charCode) {
		ColorInfo mappedCharCode = (ColorInfo) this.mappings.get(charCode);

		// A null lookup means no mapping, so the argument itself is returned.
		if (mappedCharCode == null) {
			mappedCharCode = charCode;
		}

		return mappedCharCode;
	}

	public boolean isEmpty() {
		return this.mappings.size() == 0;
	}

	public void addAll(Map t) throws PdfException9 {
		Iterator itr = t.entrySet().iterator();
		Map.Entry entry;
		while (itr.hasNext()) {
			entry = (Map.Entry)itr.next();
			// A key or value that isn't a ColorInfo throws, but entries added earlier in the same
			// call stay in the map.
			if (!(entry.getKey() instanceof ColorInfo) || !(entry.getValue() instanceof ColorInfo)) {
				throw new PdfException9(StringTable5.decodeString(""));
			}
			this.addMapping((ColorInfo)entry.getKey(), (ColorInfo)entry.getValue());
		}
	}

	public void addMapping(ColorInfo charCode, ColorInfo mappedCharCode) throws PdfException9 {
		if (charCode == null) {
			throw new PdfException9(CipherNames.decode(""));
		} else if (mappedCharCode == null) {
			throw new PdfException9(StringTable5.decodeString(""));
		}
		// Mapping a colour to itself removes any earlier mapping for it, so identity pairs never
		// count toward isEmpty.
		if (charCode.equals(mappedCharCode)) {
			this.mappings.remove(charCode);
		} else {
			this.mappings.put(charCode, mappedCharCode);
		}
	}
}
