package com.spire.pdf.general.find;

import java.util.EnumSet;

/**
 * The options of a text search: whole words only, case ignored; each is a bit of the
 * search's option mask.
 */
public enum TextFindParameter {
    None(0),
    WholeWord(1),
    IgnoreCase(2);

    private final int value;

    TextFindParameter(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The bits of the options together. */
    public static int toMask(EnumSet<TextFindParameter> options) {
        int mask = 0;
        for (TextFindParameter option : options) {
            mask |= option.value;
        }
        return mask;
    }
}
