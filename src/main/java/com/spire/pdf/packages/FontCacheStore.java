package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the bytes of the font files that were already read, by the font they were read for,
 * so that the font embedders read each one once. It also holds the way back to hidden
 * strings. They stay hidden: each method hands back the text it is given, as it is.
 */
public class FontCacheStore {
    private final Map<Object, byte[]> fontData = new HashMap<Object, byte[]>();

    public static String decodeString(String value) {
        return value;
    }

    public Map<Object, byte[]> getFontDataMap() {
        return fontData;
    }

    public Map<Object, byte[]> getCache() {
        return fontData;
    }
}
