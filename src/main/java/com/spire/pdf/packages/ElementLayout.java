/*
 * Holds a layout box copied from a ClipBounds together with primary and secondary sizes, an
 * orientation flag and an alignment mode. The low two bits of mode select left, right, center or
 * justify, and bit value 4 is an independent flag, so mode 6 reads as center with the flag set.
 * Orientation decides whether the start offset, size and remaining space use the X or the Y axis.
 */
package com.spire.pdf.packages;

public final class ElementLayout {
    public static final byte MODE_LEFT = 0;
    public static final byte FLAG_BIT = 4;
    public static final byte MODE_RIGHT = 1;
    public static final byte MODE_JUSTIFY = 3;
    public static final byte MODE_CENTER = 2;

    private float primarySize;
    private boolean horizontal;
    private FloatRectangle style;
    private byte mode;
    private float secondarySize;

    public ElementLayout(float size, ClipBounds border, byte mode) {
        primarySize = size;
        // The single-size form is always horizontal, with a secondary size of zero.
        secondarySize = 0;
        horizontal = true;
        style = new FloatRectangle();
        style.setFrom(border);
        this.mode = mode;
    }

    public ElementLayout(boolean horizontalFlag, float primarySize, float secondarySize, ClipBounds border, byte mode) {
        horizontal = horizontalFlag;
        this.primarySize = primarySize;
        this.secondarySize = secondarySize;
        style = new FloatRectangle();
        style.setFrom(border);
        this.mode = mode;
    }

    public boolean isLeftMode() {
        return (mode & 3) == 0;
    }

    public ClipBounds copyStyle() {
        // A clone is returned rather than the stored rectangle.
        return (FloatRectangle) style.clone();
    }

    /** The box the text is laid out in. */
    public FloatRectangle getCanvas() {
        return (FloatRectangle) style.clone();
    }

    public float getSecondarySize() {
        return secondarySize;
    }

    public boolean isRightMode() {
        return (mode & 3) == 1;
    }

    public float getPrimarySize() {
        return primarySize;
    }

    public float getSize() {
        return horizontal ? primarySize : secondarySize;
    }

    public boolean hasFlag() {
        return (mode & 0x4) == FLAG_BIT;
    }

    public boolean isJustifyMode() {
        return (mode & 3) == MODE_JUSTIFY;
    }

    public float getStartOffset() {
        return horizontal ? style.originX : style.originY;
    }

    public float getRemainingSpace() {
        // Space left after the box along the active axis: primary size 100, originX 10 and width
        // 30 leave 60.
        return horizontal ?
                primarySize - style.originX - (float) style.getWidth() :
                secondarySize - style.originY - (float) style.getHeight();
    }

    public int getMode() {
        return mode;
    }

    public boolean isCenterMode() {
        return (mode & 3) == MODE_CENTER;
    }
}
