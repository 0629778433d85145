package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfTrueTypeFont;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the bytes of the font files that were already read, by the font they were read for,
 * so that the font embedders read each one once, and the TrueType fonts already loaded, so that
 * a font made again from the same face shares the loaded one's embedder; each embedder counts the
 * fonts that use it, and is let go when the last of them is disposed. It also holds the way back to hidden
 * strings. They stay hidden: each method hands back the text it is given, as it is.
 */
public class FontCacheStore {
    private final Map<Object, byte[]> fontData = new HashMap<Object, byte[]>();
    private final List<PdfTrueTypeFont> fonts = new ArrayList<PdfTrueTypeFont>();
    private final Map<FontHandle2, Integer> usage = new IdentityHashMap<FontHandle2, Integer>();

    public static String decodeString(String value) {
        return value;
    }

    public Map<Object, byte[]> getFontDataMap() {
        return fontData;
    }

    public Map<Object, byte[]> getCache() {
        return fontData;
    }

    /**
     * The loaded font of the same face as the one given, counted as used once more; where none is
     * loaded yet, the given font is kept as the one to share and null is returned.
     */
    public synchronized CachedFont findCached(PdfTrueTypeFont font) {
        for (PdfTrueTypeFont cached : fonts) {
            if (cached != font && cached.isUnicode() == font.isUnicode()
                    && cached.getFontEngine() != null && cached.getFontEngine().isSameFont(font)) {
                countUse(cached.getFontEngine(), 1);
                return (CachedFont) cached;
            }
        }
        fonts.add(font);
        countUse(font.getFontEngine(), 1);
        return null;
    }

    /** No longer offers the font to be shared; a null font is ignored. */
    public synchronized void removeFromCache(Object font) {
        fonts.remove(font);
    }

    /** Counts one use fewer of the font's embedder and returns the uses left. */
    public synchronized int decrementUsage(PdfTrueTypeFont font) {
        return countUse(font.getFontEngine(), -1);
    }

    private int countUse(FontHandle2 engine, int change) {
        if (engine == null) {
            return 0;
        }
        Integer count = usage.get(engine);
        int left = (count == null ? 0 : count) + change;
        if (left > 0) {
            usage.put(engine, left);
        } else {
            usage.remove(engine);
        }
        return Math.max(left, 0);
    }
}
