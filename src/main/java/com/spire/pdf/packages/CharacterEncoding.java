/*
 * Maps a font source's encoding type number to a concrete encoding object. create() reads
 * getEncodingType() once and picks one of six subclasses. Each subclass answers getGlyphName for a
 * character code and keeps the source it was built from, available through getSource.
 */
package com.spire.pdf.packages;

public abstract class CharacterEncoding {

	/* The built-in encodings a font source names, in the order create() tells them apart. */
	public static final int CHARACTER_ENCODING_TYPE_STANDARD = 0;
	public static final int CHARACTER_ENCODING_TYPE_SYMBOL = 1;
	public static final int CHARACTER_ENCODING_TYPE_ZAPF_DINGBATS = 2;
	public static final int CHARACTER_ENCODING_TYPE_EXPERT = 3;
	public static final int CHARACTER_ENCODING_TYPE_WIN_ANSI = 4;
	public static final int CHARACTER_ENCODING_TYPE_MAC_ROMAN = 5;

	private ObjectSource source;

	public abstract String getGlyphName(int code);

	public ObjectSource getSource() {
		return source;
	}

	/**
	 * Codes outside 0 to 5 throw UnsupportedOperationException rather than falling back to a
	 * default encoding. A null source throws NullPointerException at the switch.
	 */
	public static CharacterEncoding create(ObjectSource source) {
		CharacterEncoding encoding;
		switch (source.getEncodingType()) {
		case CHARACTER_ENCODING_TYPE_STANDARD:
			encoding = new RoundRobinStrings(source);
			break;
		case CHARACTER_ENCODING_TYPE_SYMBOL:
			encoding = new SymbolEncoding(source);
			break;
		case CHARACTER_ENCODING_TYPE_ZAPF_DINGBATS:
			encoding = new PatternStringFormatter(source);
			break;
		case CHARACTER_ENCODING_TYPE_EXPERT:
			encoding = new ExpertEncoding(source);
			break;
		case CHARACTER_ENCODING_TYPE_WIN_ANSI:
			encoding = new SortedItemsText(source);
			break;
		case CHARACTER_ENCODING_TYPE_MAC_ROMAN:
			encoding = new AlphabetNumeral(source);
			break;
		default:
			throw new UnsupportedOperationException();
		}
		return encoding;
	}

	public CharacterEncoding(ObjectSource source) {
		this.source = source;
	}

}
