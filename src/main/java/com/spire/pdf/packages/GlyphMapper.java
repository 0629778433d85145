package com.spire.pdf.packages;

public interface GlyphMapper {

	 GlyphRef getGlyph(char c);
	 GlyphRef getFallbackGlyph(char sourceChar);
	 void putCharMapping(int source, char sourceChar);
	 GlyphRef getGlyphInFont(GlyphContext gContext, char sourceChar);
	 char getCharForGlyph(GlyphRef gRef);

	 /** The glyph for a character, as {@link #getGlyph(char)}. */
	 default GlyphRef glyphFor(char c) {
		 return getGlyph(c);
	 }

}
