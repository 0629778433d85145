package com.spire.pdf.packages;

import java.util.EnumSet;

/**
 * The bits of a form field's Ff entry, every bit the format defines, so flags read and written
 * again stay as they were (RichText is also a radio group's RadiosInUnison bit). Some bits are
 * known under two names; both stand for the same member.
 */
public enum FieldFlags {
    Default(0),
    ReadOnly(1),
    Required(1 << 1),
    NoExport(1 << 2),
    Multiline(1 << 12),
    Password(1 << 13),
    NoToggleToOff(1 << 14),
    Radio(1 << 15),
    PushButton(1 << 16),
    Combo(1 << 17),
    Edit(1 << 18),
    Sort(1 << 19),
    FileSelect(1 << 20),
    MultiSelect(1 << 21),
    DoNotSpellCheck(1 << 22),
    DoNotScroll(1 << 23),
    Comb(1 << 24),
    RichText(1 << 25),
    COMMIT_ON_SEL_CHANGE(1 << 26);
    // The same bits under their other names: one member each, so a set holds a bit once and
    // removing it under any name clears it.
    public static final FieldFlags NoFlags = Default;
    public static final FieldFlags READ_ONLY = ReadOnly;
    public static final FieldFlags MULTILINE = Multiline;
    public static final FieldFlags multiline = Multiline;
    public static final FieldFlags password = Password;
    public static final FieldFlags RADIO = Radio;
    public static final FieldFlags EDIT = Edit;
    public static final FieldFlags doNotSpellCheck = DoNotSpellCheck;
    public static final FieldFlags doNotScroll = DoNotScroll;
    public static final FieldFlags comb = Comb;
    public static final FieldFlags COMMIT_ON_SELECTION_CHANGE = COMMIT_ON_SEL_CHANGE;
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
