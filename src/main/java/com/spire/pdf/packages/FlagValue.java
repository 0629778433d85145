package com.spire.pdf.packages;

/**
 * A flag of a form field or annotation: whether it is set, and the bit it stands for in the
 * flags number (Hidden and NoView are the annotation flags that keep a widget from showing).
 */
public class FlagValue {
    public static final FlagValue Hidden = new FlagValue(true, 1 << 1);
    public static final FlagValue NoView = new FlagValue(true, 1 << 5);

    private boolean set;
    private int value;

    public FlagValue() {
        this(false, 0);
    }

    public FlagValue(boolean set) {
        this(set, 0);
    }

    public FlagValue(boolean set, int value) {
        this.set = set;
        this.value = value;
    }

    /** Whether the flag is set, as a section's title page asks it. */
    public boolean isActive() {
        return isSet();
    }

    public boolean isSet() {
        return set;
    }

    public boolean booleanValue() {
        return set;
    }

    /** Takes a flags number: the flag is set when any of its bits is. */
    public void setValue(int value) {
        this.value = value;
        this.set = value != 0;
    }

    /** The bit this flag stands for. */
    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(set);
    }
}
