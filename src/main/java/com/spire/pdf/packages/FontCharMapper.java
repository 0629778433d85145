/*
 * Resolves characters to named glyphs for a simple font. The encoding table, set through
 * setEncoding or otherwise taken from the CMapRegistry singleton on first use, gives the candidate
 * names for a character. The first candidate found in the char map with a nonzero code is
 * returned, and notDef is returned when none is found. The char map is built once by inverting
 * codes 0 to 255 of the glyph map, from name to code. Context lookup and adding Unicode mappings
 * throw UnsupportedOperationException.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * Maps characters to glyph names through an encoding and a glyph name table.
 */
public class FontCharMapper implements GlyphMapper, EncodingSource {

	private HashedStringTable glyphMap;
	private GlyphFont font;
	private Hashtable charMap;
	private GlyphNameTable5 encoding;
	private Object lock = new Object();
	public FontCharMapper(GlyphFont font) {
		glyphMap = new HashedStringTable();
		this.font = font;
	}

	@Override
	public GlyphRef getGlyph(char c) {
		String[] charNames = getEncoding().getNames(c);
		for (String charName : charNames) {
			// A name mapped to code 0 counts as absent. For example, if the names are a and b, a
			// is missing and b maps to 98, the result is b.
			if (getCharMap().containsKey(charName) && (Integer) getCharMap().get(charName) != 0)
				return new GlyphName(charName);
		}
		return GlyphName.notDef;

	}

	@Override
	public char getCharForGlyph(GlyphRef glyph) {
		if (!(glyph instanceof GlyphName)) {
			return '\0';
		} else {
			return (char) getEncoding().getFirstCode(((GlyphName) glyph).getName());
		}
	}

	@Override
	public GlyphRef getGlyphInFont(GlyphContext context, char c) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Hashtable getCharMap() {
		// Built on first call and cached, so later changes to the glyph map do not show up here.
		if (null == charMap) {
			charMap = new Hashtable();

			int i = 0, len = 0;
			// Only the first code seen for a name is kept, so a name stored at both 65 and 200
			// maps to 65.
			for (i = 0, len = 256; i < len; i++) {
				if (getGlyphMap().getValue(i) != null && !charMap.containsKey(getGlyphMap().getValue(i)))
					charMap.addItem(getGlyphMap().getValue(i), i);
			}
		}
		return charMap;
	}

	@Override
	public void putCharMapping(int unicodeValue, char pdfEncodingCode) {
		throw new UnsupportedOperationException();
	}

	@Override
	public GlyphRef getFallbackGlyph(char c) {
		// Looks up the numeric code of c; when the glyph map has no value for it, the GlyphName
		// wraps null.
		String name = getGlyphMap().getValue(c);
		return new GlyphName(name);
	}

	public void setEncoding(GlyphNameTable5 encoding) {
		this.encoding = encoding;
	}

	public GlyphNameTable5 getEncoding() {
		if (null == encoding) {
			// Checked again under the lock so concurrent first calls do not each install their own
			// table.
			synchronized (lock) {
				if (null == encoding) {
					encoding = CMapRegistry.getInstance();
				}
			}
		}
		return encoding;
	}

	public HashedStringTable getGlyphMap() {
		return glyphMap;
	}

}
