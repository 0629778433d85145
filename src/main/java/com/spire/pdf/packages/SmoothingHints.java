package com.spire.pdf.packages;

/**
 * The rendering hints that a metafile player switches while it draws: shape antialiasing and
 * text antialiasing, each with its default and its off value, as KeyedValueMap2 keeps them (a
 * key's first entry is its default, its third the off value).
 */
public final class SmoothingHints {
    /** Antialiasing of shapes. */
    public static final MapKey SMOOTHING_KEY = KeyedValueMap2.keyTwo;
    public static final Object SMOOTHING_DEFAULT = KeyedValueMap2.entryTwoA;
    public static final Object SMOOTHING_OFF = KeyedValueMap2.entryTwoC;

    /** Antialiasing of text. */
    public static final MapKey TEXT_SMOOTHING_KEY = KeyedValueMap2.keyNine;
    public static final Object TEXT_SMOOTHING_DEFAULT = KeyedValueMap2.entryNineA;
    public static final Object TEXT_SMOOTHING_OFF = KeyedValueMap2.entryNineC;

    private SmoothingHints() {
    }
}
