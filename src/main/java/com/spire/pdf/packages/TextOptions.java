package com.spire.pdf.packages;

public class TextOptions {
	/** The text option of a metafile text record (ETO_GLYPH_INDEX) that its codes are glyph indices. */
	public static final int GLYPH_INDEX = 0x0010;

	public boolean enabled;
	public String name;
	public String value;
	public int index;

	TextOptions() {}
}
