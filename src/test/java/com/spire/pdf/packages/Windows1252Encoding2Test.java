package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.nio.charset.Charset;
import org.junit.Test;

/**
 * A font registry finds a glyph filed under a Windows-1252 byte (0x80-0x9F) when asked for the
 * Unicode character that the code page gives that byte, and falls back to the space glyph.
 */
public class Windows1252Encoding2Test {

    @Test
    public void findsGlyphsUnderTheirCodePageBytes() {
        FontRegistry registry = new FontRegistry(false);
        GlyphEntry[] glyphs = new GlyphEntry[32];
        for (int b = 0; b < 32; b++) {
            glyphs[b] = new GlyphEntry(0x80 + b, b, 500, 0);
            registry.register(glyphs[b]);
        }
        Charset cp1252 = Charset.forName("windows-1252");
        int mapped = 0;
        for (int b = 0; b < 32; b++) {
            char c = new String(new byte[] {(byte) (0x80 + b)}, cp1252).charAt(0);
            if (c != '\uFFFD') {
                assertSame("U+" + Integer.toHexString(c), glyphs[b], registry.findFont(c));
                mapped++;
            }
        }
        assertEquals(27, mapped);
        assertNull(registry.findFont('\u4E00'));
    }

    @Test
    public void unknownCharacterFallsBackToSpace() {
        FontRegistry registry = new FontRegistry(false);
        try {
            registry.getFontOrFallback('\u4E00');
            throw new AssertionError("no fallback glyph, yet no failure");
        } catch (IllegalStateException expected) {
            // no space glyph to fall back to
        }
        GlyphEntry space = new GlyphEntry(32, 3, 250, 0);
        registry.register(space);
        assertSame(space, registry.getFontOrFallback('\u4E00'));
    }
}
