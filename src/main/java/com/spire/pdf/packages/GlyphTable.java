package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class GlyphTable {
    public GlyphRecord[] glyphs;
    public Hashtable entries;

    public static String unscramble(String value) {
        return value;
    }
}
