package com.spire.pdf.security;

import java.util.EnumSet;

/**
 * The items of a signature's appearance text that can be shown: the signer's name, the
 * distinguished name, the reason, the location, the contact information, the date, and the
 * labels before them. Each has a bit, so a set of them fits in one int.
 */
public enum SignatureConfigureText {
    Name(1),
    Distinguished_Name(2),
    Reason(4),
    Location(8),
    Contact_Info(16),
    Date(32),
    Labels(64);

    private final int value;

    SignatureConfigureText(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the set of items whose bits are set in the given value.
     */
    public static EnumSet<SignatureConfigureText> fromValue(int value) {
        EnumSet<SignatureConfigureText> set = EnumSet.noneOf(SignatureConfigureText.class);
        for (SignatureConfigureText item : values()) {
            if ((value & item.value) != 0) {
                set.add(item);
            }
        }
        return set;
    }
}
