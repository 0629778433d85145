package com.spire.pdf.packages;

import java.util.Hashtable;

/**
 * The state the settings holder shares between documents: the glyph-name tables of the fonts'
 * encodings, kept under the font's name, so that a font that names another's encoding gets its
 * codes and glyph names.
 */
public class SharedState {
    private final Hashtable<String, HashedStringTable> tables = new Hashtable<String, HashedStringTable>();

    /** The encoding table kept under the font name, or null. */
    public HashedStringTable lookupTable(String name) {
        return name == null ? null : this.tables.get(name);
    }
}
