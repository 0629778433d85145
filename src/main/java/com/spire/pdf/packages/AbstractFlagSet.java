package com.spire.pdf.packages;

public abstract class AbstractFlagSet {

    public abstract boolean isChecked();
    public abstract int getKind();
    public abstract boolean isEnabled();
    public abstract int getValue();
    public abstract boolean isVisible();
    public abstract boolean isSelected();
    public abstract boolean isLocked();

    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String decode(Object x) {
        return (String) x;
    }
}
