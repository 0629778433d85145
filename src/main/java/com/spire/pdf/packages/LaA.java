package com.spire.pdf.packages;

import java.util.EnumSet;

/**
 * Where the glyphs of a text run come from, as a set of flags: each kind is one bit of the
 * flag word (its ordinal's bit), a set of kinds the word with each of their bits.
 */
public enum LaA {
    ⱷ, ⱴ, System;

    /** The kind's bit. */
    public int qF() {
        return 1 << ordinal();
    }

    /** The flag word of the set. */
    public static int FAc(EnumSet<LaA> set) {
        int bits = 0;
        for (LaA kind : set) {
            bits |= kind.qF();
        }
        return bits;
    }

    /** The set of kinds whose bits the flag word has. */
    public static EnumSet<LaA> Gac(int bits) {
        EnumSet<LaA> set = EnumSet.noneOf(LaA.class);
        for (LaA kind : values()) {
            if ((bits & kind.qF()) != 0) {
                set.add(kind);
            }
        }
        return set;
    }
}
