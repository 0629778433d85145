package com.spire.pdf.packages;

/**
 * The type of an OpenType GSUB lookup, as its lookup table names it by number: which kind of
 * substitution its subtables hold. An extension lookup ({@link #KIND_ELEMENT}) wraps subtables of
 * another type, which each extension subtable names ({@link TypedElement}).
 */
public enum AppearanceStream {
    /** 1: single substitution, one glyph for another. */
    KIND_FILTER(1),
    /** 2: multiple substitution, one glyph for a sequence of glyphs. */
    KIND_TABLE(2),
    /** 3: alternate substitution, one glyph for one of a set of alternatives. */
    KIND_PAIR(3),
    /** 4: ligature substitution, a sequence of glyphs for one glyph. */
    KIND_LIST(4),
    /** 5: contextual substitution. */
    KIND_BLOCK(5),
    /** 6: chaining contextual substitution. */
    KIND_CHOICE(6),
    /** 7: extension substitution, whose subtables name their own type. */
    KIND_ELEMENT(7),
    /** 8: reverse chaining contextual single substitution. */
    KIND_SWITCH(8);

    private final int code;

    AppearanceStream(int code) {
        this.code = code;
    }

    /** The type numbered so in a lookup table, or null for a number that names none. */
    public static AppearanceStream fromCode(int code) {
        for (AppearanceStream type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
