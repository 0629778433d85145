/*
 * Loads a glyph table once from a classpath resource and answers lookups by name, by code and by
 * alias (the entry's data). The static initializer reads the resource line by line, parses each
 * line into a GlyphEntry and indexes it in three static Hashtables that all callers share. The
 * code and alias maps hold a single GlyphEntry while a key is unique and an IList of entries once
 * it repeats, so each lookup checks which shape it got. A failed load ends class initialization
 * with a RuntimeException, and clear() empties the maps for every caller.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IList;
import com.spire.ms.System.Collections.msArrayList;

import java.io.InputStream;

public class GlyphList {

	/**
	 * Maps a name to one GlyphEntry; getCodesByName reads it.
	 */
	private static Hashtable entriesByName;
	/**
	 * Maps an entry's first code to a GlyphEntry, or to an IList of entries in file order once the
	 * code repeats.
	 */
	private static Hashtable entriesByCode;
	/**
	 * Maps an entry's data to a GlyphEntry, or to an IList of them in the same way as
	 * entriesByCode.
	 */
	private static Hashtable entriesByAlias;
	private static GlyphList instance;

	/**
	 * Turns the code into a glyph name through the encoding, then returns the first code listed
	 * for that name. An unknown name yields 0 through the {0} fallback of getCodesByName.
	 */
	public static int getFirstCode(int code, EncodingMap4 encoding) {

		return GlyphList.getCodesByName(encoding.getName(code))[0];

	}

	public static String[] getNamesByAlias(String alias) {

		String[] names;

		// A missing alias returns an empty array, not null; otherwise the single-entry shape or
		// the list shape is unwrapped.
		if (entriesByAlias.containsKey(alias)) {

			Object item = entriesByAlias.get(alias);

			if (item instanceof IList) {

				IList entries = (IList) item;

				names = new String[entries.size()];

				for (int i = 0; i < entries.size(); ++i) {

					names[i] = ((GlyphEntry) entries.get_Item(i)).getName();

				}

			} else {

				names = new String[]{((GlyphEntry) item).getName()};

			}

		} else {

			names = new String[0];

		}

		return names;

	}

	public static String[] getNamesByCode(int code) {

		String[] names;

		// Handles both shapes the same way getNamesByAlias does, keyed by first code; several
		// names come back in file order.
		if (entriesByCode.containsKey(code)) {

			Object item = entriesByCode.get(code);

			if (item instanceof IList) {

				IList entries = (IList) item;

				names = new String[entries.size()];

				for (int i = 0; i < entries.size(); ++i) {

					names[i] = ((GlyphEntry) entries.get_Item(i)).getName();

				}

			} else {

				names = new String[]{((GlyphEntry) item).getName()};

			}

		} else {

			names = new String[0];

		}

		return names;

	}

	public static int[] getCodesByName(String name) {

		// An unknown name gives {0}, never an empty array, so indexing [0] always works.
		return entriesByName.containsKey(name)
				? ((GlyphEntry) entriesByName.get(name)).getChunks()
				: new int[]{0};

	}

	public static GlyphList getInstance() {

		return instance;

	}

	/**
	 * Tries each name for the code in order and stops at the first that the encoding maps to a
	 * non-negative code. Returns 0 when the code has no names, otherwise the last result, which is
	 * negative if no name matched.
	 */
	public static int getFirstIndex(char code, EncodingMap4 encoding) {

		int result = 0;

		String[] names = GlyphList.getNamesByCode(code);

		if (names.length != 0) {

			for (int i = 0; i < names.length; ++i) {

				result = encoding.getCode(names[i]);

				if (result >= 0) {

					break;

				}

			}

		}

		return result;

	}

	public GlyphList() {
	}

	static {
		entriesByName = new Hashtable();
		entriesByCode = new Hashtable();
		entriesByAlias = new Hashtable();
		try {
			String resourceName = AltStringDecoder.decode("");
			// Resolves the resource through the thread's context class loader.
			InputStream stream = Thread.currentThread()
					.getContextClassLoader()
					.getResourceAsStream(resourceName);
			try {
				DecodingLineReader r = new DecodingLineReader(ByteSink2.wrap(stream));
				try {
					while (!r.atEnd()) {
						String line = r.readLine();
						GlyphEntry entry = new GlyphEntry(line);
						// Each line's name goes into the name map; the two blocks below build the
						// code and alias maps.
						entriesByName.addItem(entry.getName(), entry);
						// A key seen again turns its single entry into a list.
						if (entriesByCode.containsKey(entry.getFirstCode())) {
							Object value = entriesByCode.get(entry.getFirstCode());
							if (value instanceof GlyphEntry) {
								ArrayList list = new ArrayList();
								msArrayList.add(list, value);
								entriesByCode.put(entry.getFirstCode(), list);
							}
							((IList) entriesByCode.get(entry.getFirstCode())).addItem(entry);
						} else {
							entriesByCode.addItem(entry.getFirstCode(), entry);
						}
						if (entriesByAlias.containsKey(entry.getData())) {
							Object value = entriesByAlias.get(entry.getData());
							if (value instanceof GlyphEntry) {
								ArrayList list = new ArrayList();
								msArrayList.add(list, value);
								entriesByAlias.put(entry.getData(), list);
							}
							((IList) entriesByAlias.get(entry.getData())).addItem(entry);
						} else {
							entriesByAlias.addItem(entry.getData(), entry);
						}
					}
				} finally {
					r.closeReader();
				}
			} finally {
				stream.close();
			}
		} catch (Exception ex) {
			// Wraps the failure so that the class initializer aborts instead of leaving the maps
			// partly filled and unreported.
			throw new RuntimeException(ex);
		}
		// The singleton is created only after all three maps are filled.
		instance = new GlyphList();
	}

	/**
	 * The maps are static, so this empties them for every caller, and nothing reloads them.
	 */
	public void clear() {

		entriesByName.clear();
		entriesByCode.clear();
		entriesByAlias.clear();

	}

}
