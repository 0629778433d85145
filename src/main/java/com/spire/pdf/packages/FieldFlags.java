package com.spire.pdf.packages;

import java.util.EnumSet;

/**
 * The bits of a form field's Ff entry. Some bits are known under two names; both stand for
 * the same bit, and a set read from a number holds every name of each bit that is set.
 */
public enum FieldFlags {
    Default(0),
    NoFlags(0),
    ReadOnly(1),
    READ_ONLY(1),
    Required(1 << 1),
    NoExport(1 << 2),
    Multiline(1 << 12),
    MULTILINE(1 << 12),
    multiline(1 << 12),
    Password(1 << 13),
    password(1 << 13),
    Radio(1 << 15),
    RADIO(1 << 15),
    PushButton(1 << 16),
    Combo(1 << 17),
    Edit(1 << 18),
    EDIT(1 << 18),
    MultiSelect(1 << 21),
    DoNotSpellCheck(1 << 22),
    doNotSpellCheck(1 << 22),
    DoNotScroll(1 << 23),
    doNotScroll(1 << 23),
    Comb(1 << 24),
    comb(1 << 24),
    COMMIT_ON_SEL_CHANGE(1 << 26),
    COMMIT_ON_SELECTION_CHANGE(1 << 26);

    private final int value;

    FieldFlags(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static int toMask(EnumSet<FieldFlags> flags) {
        int mask = 0;
        for (FieldFlags f : flags) {
            mask |= f.value;
        }
        return mask;
    }

    public static int toBits(EnumSet<FieldFlags> flags) {
        return toMask(flags);
    }

    public static int toInt(EnumSet<FieldFlags> flags) {
        return toMask(flags);
    }

    public static EnumSet<FieldFlags> fromMask(int mask) {
        EnumSet<FieldFlags> flags = EnumSet.noneOf(FieldFlags.class);
        for (FieldFlags f : values()) {
            if (f.value != 0 && (mask & f.value) == f.value) {
                flags.add(f);
            }
        }
        if (flags.isEmpty()) {
            flags.add(Default);
        }
        return flags;
    }

    public static EnumSet<FieldFlags> fromValue(int mask) {
        return fromMask(mask);
    }

    public static EnumSet<FieldFlags> fromInt(int mask) {
        return fromMask(mask);
    }
}
