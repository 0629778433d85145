package com.spire.pdf.packages;

import java.util.EnumSet;

/**
 * The flags of a form's SigFlags entry: whether the document holds signatures,
 * and whether it must be saved only by appending to it.
 */
public enum SignatureFlag {
    None(0),
    SignaturesExist(1),
    AppendOnly(2);

    private final int value;

    SignatureFlag(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The bits of the set, as the SigFlags entry holds them. */
    public static int toBits(EnumSet<SignatureFlag> flags) {
        int bits = 0;
        for (SignatureFlag flag : flags) {
            bits |= flag.value;
        }
        return bits;
    }

    public static int toValue(EnumSet<SignatureFlag> flags) {
        return toBits(flags);
    }

    /** The flags whose bits are set in the value; None where none is. */
    public static EnumSet<SignatureFlag> fromBits(int bits) {
        EnumSet<SignatureFlag> flags = EnumSet.noneOf(SignatureFlag.class);
        for (SignatureFlag flag : values()) {
            if (flag.value != 0 && (bits & flag.value) == flag.value) {
                flags.add(flag);
            }
        }
        if (flags.isEmpty()) {
            flags.add(None);
        }
        return flags;
    }
}
