/*
 * Glyph filter that accepts a code point when NativeContext.isBetween holds for it with the stored
 * flags and mask.
 */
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
		if(NativeContext.isBetween(fontFlags, unicode, fontMask)) {
			return true;
		}
		else if (Surrogates2.isSupplementaryCodePoint(unicode)) {
			// A supplementary code point that fails the direct test is still accepted when either
			// its high or its low surrogate passes the same test.
			return NativeContext.isBetween(fontFlags, Surrogates2.highSurrogate(unicode), fontMask)
					|| NativeContext.isBetween(fontFlags, Surrogates2.lowSurrogate(unicode), fontMask);
		}
		else {
			return false;
		}
	}
}
