package com.spire.pdf.packages;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The names a font's name table gives one of its names in, one a language. Written as text, it is
 * the name in United States English, else the first one given.
 */
public class NameTableBuilder {
    private static final int ENGLISH_US = 0x0409;

    private final Map<Integer, String> names = new LinkedHashMap<Integer, String>();

    /** Adds the name in the culture's language; replace sets it where the language has one already. */
    public void addEncoded(String name, CultureInfo culture, boolean replace) {
        int lcid = culture.getLcid();
        if (replace || !this.names.containsKey(lcid)) {
            this.names.put(lcid, name);
        }
    }

    /** Adds the name in the culture's language, where the language has none yet. */
    public void addUnicode(String name, CultureInfo culture) {
        addEncoded(name, culture, false);
    }

    @Override
    public String toString() {
        String name = this.names.get(ENGLISH_US);
        if (name == null && !this.names.isEmpty()) {
            name = this.names.values().iterator().next();
        }
        return name;
    }
}
