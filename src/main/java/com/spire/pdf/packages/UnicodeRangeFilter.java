package com.spire.pdf.packages;

public class UnicodeRangeFilter extends FilterBase {

	public final int fontMask;

	public final int fontFlags;

	public final NativeContext glyphTable;

	public UnicodeRangeFilter(NativeContext glyphTable, int fontFlags,
			int fontMask) {
		super(null);
		this.glyphTable = glyphTable;
		this.fontFlags = fontFlags;
		this.fontMask = fontMask;
	}

	/**
	 * Returns true if the specified glyph is supported by this filter.
	 */
	@Override
	public boolean containsGlyph(int unicode) {
		// A supplementary code point not found directly is accepted when either of its UTF-16
		// surrogate halves is present.
		if(NativeContext.hasFontGlyph(fontFlags, unicode, fontMask)) {
			return true;
		}
		else if (Surrogates2.isSupplementaryCodePoint(unicode)) {
			return NativeContext.hasFontGlyph(fontFlags, Surrogates2.highSurrogate(unicode), fontMask)
					|| NativeContext.hasFontGlyph(fontFlags, Surrogates2.lowSurrogate(unicode), fontMask);
		}
		else {
			return false;
		}
	}
}
