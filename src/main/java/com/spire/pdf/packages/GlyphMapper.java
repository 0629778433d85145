package com.spire.pdf.packages;

public interface GlyphMapper {

	 GlyphRef getGlyph(char c);
	 GlyphRef getFallbackGlyph(char sourceChar);
	 void putCharMapping(int source, char sourceChar);
	 GlyphRef getGlyphInFont(GlyphContext gContext, char sourceChar);
	 char getCharForGlyph(GlyphRef gRef);

}
