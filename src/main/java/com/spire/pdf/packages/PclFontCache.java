package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * The fonts a PCL XL page names, each kept once under its font name.
 */
public class PclFontCache {
    private final Map<String, StringLookupE> fonts = new HashMap<String, StringLookupE>();

    public StringLookupE lookup(FontSizedMetrics metrics) {
        String name = metrics.getFontName();
        StringLookupE font = fonts.get(name);
        if (font == null) {
            font = new StringLookupE(name, name, false);
            fonts.put(name, font);
        }
        return font;
    }
}
