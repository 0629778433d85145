package com.spire.pdf.packages;

/**
 * The systems of a CSS {@code @counter-style} rule by the names its "system" descriptor gives
 * them, as the codes that pick their writers in {@link CharacterEncoding#create}.
 */
public final class SystemKind {

    private SystemKind() {
    }

    /** The code of the named system, in any case; an unknown name is an error. */
    public static int valueOf(String name) {
        switch (name.trim().toLowerCase()) {
            case "cyclic":
                return CharacterEncoding.CHARACTER_ENCODING_TYPE_STANDARD;
            case "fixed":
                return CharacterEncoding.CHARACTER_ENCODING_TYPE_SYMBOL;
            case "symbolic":
                return CharacterEncoding.CHARACTER_ENCODING_TYPE_ZAPF_DINGBATS;
            case "alphabetic":
                return CharacterEncoding.CHARACTER_ENCODING_TYPE_EXPERT;
            case "additive":
                return CharacterEncoding.CHARACTER_ENCODING_TYPE_WIN_ANSI;
            case "numeric":
                return CharacterEncoding.CHARACTER_ENCODING_TYPE_MAC_ROMAN;
            default:
                throw new IllegalArgumentException("unknown counter system: " + name);
        }
    }
}
