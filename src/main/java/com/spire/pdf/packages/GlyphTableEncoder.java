package com.spire.pdf.packages;

public class GlyphTableEncoder {
	private final static int SPARE_BITS = 0x002;
	private final static int ALIGN_BYTES = 0x008;

	public ByteBuffer3 buildGlyphTable(Document2 tables) {
		IndexedItem ht  = (IndexedItem)tables.getTable(FontKeys.HINT_KEY);

		BorderItem wt = (BorderItem)tables.getTable(FontKeys.WIDTH_TABLE);
		BaseFilter maxp = tables.getTable(FontKeys.COVERAGE_KEY);
		FontHeaderTable head = (FontHeaderTable)tables.getTable(FontKeys.UNITS_KEY);

		int unitsPerEm = head.getUnitsPerEm();
		int glyphs  = ht.glyphCount();
		// the glyph count of the maximum profile
		int sizes = maxp.getBuffer().readUShort(4);

		Messages deltas = new Messages();

		for (int gdx = 0; gdx < glyphs; gdx++) {
			int adjust = ht.hintValue(gdx);

			for (int sdx = 0; sdx < sizes; sdx++) {
				// Rounded scaling in 1/64 units. For example, adjust 1000, width 12 and unitsPerEm
				// 2048 give (769024 / 2048 + 32) / 64 = 6.
				int ppem = ((adjust * 64 * wt.getAdvanceWidth(sdx) + unitsPerEm / 2) / unitsPerEm + 32) / 64;

				int advance = ht.hintAt(gdx, sdx);

				// Deltas are glyph-major with sizes inner, glyphs x sizes entries in all.
				deltas.add(advance - ppem);
			}
		}

		deltas.finish();

		byte dbytes[] = deltas.toBytes();
		// 8 header bytes, 2 per glyph, then the deltas. For example, 3 glyphs and 10 delta bytes
		// need 24 bytes.
		ByteBuffer3 glyphs2 = ByteBuffer3.allocate(8 + dbytes.length + (glyphs * 2));

		// Header: zero, glyph count and size value; then two bytes per glyph, then the deltas
		glyphs2.putShort(0, 0);
		glyphs2.putShort(2, glyphs);
		glyphs2.putIntValue(4, ht.sizeValue());

		for (int idx = 0; idx < glyphs; idx++) {
			// Both values are truncated to one byte.
			glyphs2.putByte(8 + (idx * 2), (byte)ht.hintValue(idx));
			glyphs2.putByte(8 + (idx * 2) + 1, (byte)ht.hintFlag(idx));
		}

		glyphs2.putBytes(8 + (glyphs * 2), dbytes);
		
		return glyphs2;
	}

	
	/** The glyph table built from the font's tables, as {@link #buildGlyphTable(Document2)}. */
	public ByteBuffer3 encode(Document2 tables) {
		return buildGlyphTable(tables);
	}

	// Decodes a string by XOR-ing its characters, from the end, with two alternating keys
	public static String xorDecode(Object value){
        String text = (String) value;
        int size = text.length();
        char[] chars = new char[size];
        // Same scheme with 0x17 for even distances from the end and 0x2 for the others.
        for (int i = size - 1; i >= 0; i--) {
            int code = text.charAt(i);
            chars[i--] = (char) (code ^ 0x17);
            if (i < 0) {
                break;
            }
            code = text.charAt(i);
            chars[i] = (char) (code ^ 0x2);
        }
        return new String(chars);
    }
}
