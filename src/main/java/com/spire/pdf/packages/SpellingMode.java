package com.spire.pdf.packages;

/**
 * How text is spoken: normally, letter by letter, or not at all.
 */
public enum SpellingMode {
    Normal,
    SPELL_OUT,
    None;

    /**
     * Returns the mode with the given code (its position above).
     */
    public static SpellingMode fromCode(long code) {
        SpellingMode[] modes = values();
        if (code < 0 || code >= modes.length) {
            throw new IllegalArgumentException(String.valueOf(code));
        }
        return modes[(int) code];
    }
}
