/*
 * Holds a mutable format: alignment, size, a flags word, style, dash pattern, tab stops, cap and
 * corner. Once dispose has run, many of the getters and setters throw ArgumentException, so the
 * object must not be read after it is disposed. createSolid gives a locked preset. deepClone and
 * the copy constructor are two ways to duplicate an instance, and they differ in which arrays they
 * carry over.
 */
package com.spire.pdf.packages;

public final class StrokeStyle implements Disposable2, DeepCloneable, Cloneable {
    private int alignment;

    private int width;

    private int height;

    private int flags;

    private int style;

    private float[] dashArray;

    private float dashPhase;

    private IntSize[] tabStops;

    private int cap;

    private int corner;

    /**
     * Set by createSolid and carried over by the copy constructor. None of the setters consult it.
     */
    private boolean locked;

    public StrokeStyle() {
        this(0);
    }

    public StrokeStyle(final int initialFlags) {
        this(initialFlags, 0);
    }

    /**
     * The second argument is ignored. Style starts at 1 and the other scalar fields start at 0,
     * with no dash pattern and no tab stops.
     */
    public StrokeStyle(final int initialFlags, final int reserved) {
        locked = false;
        disposed = false;
        alignment = 0;
        width = 0;
        height = 0;
        flags = initialFlags;
        cap = 0;
        corner = 0;
        style = 1;
    }

    /**
     * Scalars are read through the getters, so a disposed source throws. The dash pattern and tab
     * stops are not copied, so the copy has neither.
     */
    public StrokeStyle(final StrokeStyle other) {
        locked = false;
        disposed = false;
        if (other == null) {
            throw new NullValueException("format");
        }
        alignment = other.getAlignment();
        width = other.getWidth();
        height = other.getHeight();
        flags = other.getFlags();
        cap = other.getCap();
        corner = other.getCorner();
        style = other.getStyle();
        locked = other.isLocked();
    }

    /**
     * The pattern is copied element by element, so later changes to the caller's array do not
     * reach it. An empty pattern clears the array, and getDashPattern then reports phase 0 and
     * {0}.
     */
    private void setDashPattern(final float phase, final float[] pattern) {
        dashArray = null;
        dashPhase = ((pattern.length < 0) ? 0.0f : phase);
        if (pattern.length <= 0) {
            dashArray = null;
        } else {
            dashArray = new float[pattern.length];
            if (dashArray != null) {
                int index = 0;
                for (int i = 0; i < pattern.length; ++i) {
                    dashArray[index++] = pattern[i];
                }
            } else {
                throw new MemoryExhaustedError();
            }
        }
    }

    private boolean disposed;

    private void checkNotDisposed() {
        if (disposed) {
            throw new ArgumentException(MessageStrings2.decodeString(""));
        }
    }

    public static StrokeStyle createDefault() {
        return new StrokeStyle();
    }

    public static StrokeStyle createSolid() {
        // 24580 is 0x6004, which sets bits 0x4000, 0x2000 and 0x4. So isBit14 and isBit13 are
        // true, while isBit12, isBit11, isBit1 and isBit0 are false.
        final StrokeStyle result = new StrokeStyle(24580, 0);
        result.setStyle(0);
        result.locked = true;
        return result;
    }

    public int getWidth() {
        checkNotDisposed();
        return width;
    }

    /**
     * Stores the dash phase in the first slot of the given array and returns a copy of the dash pattern.
     */
    public float[] getDashPattern(float[] phaseOut) {
        // phaseOut needs at least one slot. When no pattern is set, this returns phase 0 and a
        // one-element {0}. Otherwise it returns a fresh copy, so callers cannot change the stored
        // pattern.
        if (phaseOut == null) {
            throw new NullValueException(MessageStrings2.decodeString(""));
        }
        int index = 0;
        float[] result;
        if (dashArray == null) {
            phaseOut[0] = 0.0f;
            result = new float[] { 0 };
        } else {
            phaseOut[0] = dashPhase;
            result = new float[dashArray.length];
            for (int i = 0; i < dashArray.length; ++i) {
                result[index++] = dashArray[i];
            }
        }
        return result;
    }

    public int getHeight() {
        checkNotDisposed();
        return height;
    }

    public boolean isBit14() {
        // All the isBit tests read through getFlags, so they throw once the object is disposed.
        return (getFlags() & 0x4000) != 0x0;
    }

    public int getAlignment() {
        checkNotDisposed();
        return alignment;
    }

    public int getStyle() {
        checkNotDisposed();
        return style;
    }

    public boolean isBit11() {
        return (getFlags() & 0x800) != 0x0;
    }

    public IntSize[] getTabStops() {
        return tabStops;
    }

    public void setFlags(final int value) {
        checkNotDisposed();
        flags = value;
    }

    public boolean isLocked() {
        return locked;
    }

    public void applyDashPattern(final float phase, final float[] pattern) {
        if (pattern == null) {
            throw new NullValueException(MessageStrings2.decodeString(""));
        }
        // A zero phase is accepted. Only a null pattern or a negative phase is rejected before
        // anything is stored.
        if (phase < 0.0f) {
            throw new ArgumentException(Messages4.decodeString(""));
        }
        setDashPattern(phase, pattern);
    }

    public boolean isBit13() {
        return (getFlags() & 0x2000) != 0x0;
    }

    @Override
    public Object deepClone() {
        // clone() copies fields shallowly, including disposed and locked, so both arrays are
        // cloned again to keep the two instances independent. A disposed source gives a disposed
        // copy.
        final StrokeStyle copy = (StrokeStyle) cloneObject();
        if (tabStops != null) {
            copy.tabStops = tabStops.clone();
        }
        if (dashArray != null) {
            copy.dashArray = dashArray.clone();
        }
        return copy;
    }

    @Override
    public void dispose() {
        disposed = true;
    }

    public void setAlignment(final int value) {
        // The range check comes before the disposal check, so a value outside 0 to 2 throws
        // CalendarException even after dispose.
        if (value < 0 || 2 < value) {
            throw new CalendarException("value");
        }
        checkNotDisposed();
        alignment = value;
    }

    public boolean isBit1() {
        return (getFlags() & 0x2) != 0x0;
    }

    /**
     * Unlike the other setters, this one does no disposal check.
     */
    public void setSize(final int newWidth, final int newHeight) {
        height = newHeight;
        width = newWidth;
    }

    public void setCap(final int value) {
        if (value < 0 || 2 < value) {
            throw new CalendarException("value");
        }
        checkNotDisposed();
        cap = value;
    }

    public void setCorner(final int value) {
        if (value < 0 || 2 < value) {
            throw new CalendarException("value");
        }
        checkNotDisposed();
        corner = value;
    }

    public void setStyle(final int value) {
        // Style accepts 0 to 5, while alignment, cap and corner accept only 0 to 2.
        if (value < 0 || 5 < value) {
            throw new CalendarException("value");
        }
        checkNotDisposed();
        style = value;
    }

    public boolean isBit12() {
        return (getFlags() & 0x1000) != 0x0;
    }

    public int getFlags() {
        checkNotDisposed();
        return flags;
    }

    public int getCorner() {
        checkNotDisposed();
        return corner;
    }

    @Override
    public String toString() {
        // The name comes from the StyleFlags map for the current flags value. This throws once the
        // object is disposed.
        return Messages4.decodeString("") + TypeRegistry4.getName(StyleFlags.class, getFlags()) + "";
    }

    public Object cloneObject() {
        try {
            // The class implements Cloneable, so the catch turns an unexpected
            // CloneNotSupportedException into an unchecked one.
            return clone();
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public void setTabStops(final IntSize[] stops) {
        // A null array is rejected and more than 32 stops overflow. An empty array leaves the
        // previous tab stops in place. The stored copy is shallow, so the IntSize elements are
        // shared with the caller.
        if (stops == null) {
            throw new NullValueException(Messages4.decodeString(""));
        }
        if (stops.length > 32) {
            throw new OverflowException2(MessageStrings2.decodeString(""));
        }
        if (stops.length != 0) {
            tabStops = (IntSize[]) stops.clone();
        }
    }

    public int getCap() {
        checkNotDisposed();
        return cap;
    }

    public boolean isBit0() {
        return (getFlags() & 0x1) != 0x0;
    }

    /** The shared typographic format: the same as createSolid. */
    public static StrokeStyle getGenericTypographic() {
        return createSolid();
    }

    /** Sets the format flags: the same as setFlags. */
    public void setFormatFlags(final int value) {
        setFlags(value);
    }

    /** Sets how lines are aligned across the layout box: the same as setCorner. */
    public void setLineAlignment(final int value) {
        setCorner(value);
    }
}
