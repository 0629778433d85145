package com.spire.pdf.packages;

public class GlyphEntry {
	private String name;
	private String data;
	private int[] chunks;
	private int unicode;
	private int glyphIndex;
	private int advanceWidth;
	private int leftSideBearing;
	private int altLabel;

	public GlyphEntry(String encryptData) {
		String[] parts = StringUtils2.splitOnChar(encryptData, ';');
		if (parts.length != 2) {
			throw new IllegalArgumentException(LocalizedStrings.decodeString(""));
		}
		setName(parts[0]);
		setData(parts[1].replace(" ", ""));
	}

	public GlyphEntry(String name, String data) {
		setName(name);
		setData(data);
	}

	/** A font's glyph for a character: its index in the font and its horizontal metrics. */
	public GlyphEntry(int unicode, int glyphIndex, int advanceWidth, int leftSideBearing) {
		this.unicode = unicode;
		this.glyphIndex = glyphIndex;
		this.advanceWidth = advanceWidth;
		this.leftSideBearing = leftSideBearing;
	}

	/** The character the glyph draws; the key a font's glyphs are filed under. */
	public int getUnicode() {
		return unicode;
	}

	public int getKey() {
		return unicode;
	}

	/** The glyph's index in the font. */
	public int getGlyphIndex() {
		return glyphIndex;
	}

	public int getCode() {
		return glyphIndex;
	}

	public int getIndex() {
		return glyphIndex;
	}

	public int getAdvanceWidth() {
		return advanceWidth;
	}

	/** The language the glyph's name is given for; 0 for the default. */
	public int getAltLabel() {
		return altLabel;
	}

	public void setAltLabel(int altLabel) {
		this.altLabel = altLabel;
	}

	private void setData(String data) {
		this.data = data;
	}

	private void setName(String name) {
		this.name = name;
	}

	public boolean hasLongData() {
		return getData().length() > 4;
	}

	public int[] getChunks() {
		if (chunks == null) {
			chunks = new int[getData().length() / 4];
			for (int i = 0; i < chunks.length; i++) {
				chunks[i] = NumberParser.parseStyled(getData().substring(i * 4, i * 4 + 4), 0x203);
			}
		}
		return chunks;
	}

	public String getData() {
		return data;
	}

	public String getName() {
		return name;
	}

	public int getFirstCode() {
		return getChunks()[0];
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(getName());
		sb.append(';');
		sb.append(getData());
		sb.append('(');
		sb.append((char) getFirstCode());
		sb.append(')');
		return sb.toString();
	}

	public static String decrypt(Object data) {
		String input = (String) data;
		int length = input.length();
		char[] result = new char[length];

		// walks backwards, alternating the keys 0x74 and 0x44
		for (int i = length - 1; i >= 0; i--) {
			char c = input.charAt(i);
			result[i] = (char) (c ^ 0x74);
			i--;
			if (i < 0) {
				break;
			}
			c = input.charAt(i);
			result[i] = (char) (c ^ 0x44);
		}
		return new String(result);
	}
}
