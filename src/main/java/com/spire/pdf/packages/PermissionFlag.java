package com.spire.pdf.packages;

/**
 * The flags of an item's state; a set of them is the sum of their bits.
 */
public enum PermissionFlag {
    None(0),
    Hidden(1),
    Editable(2),
    Expanded(4),
    ReadOnly(8),
    Required(16),
    Enabled(32),
    Visible(64);

    private final int value;

    PermissionFlag(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
