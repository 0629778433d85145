package com.spire.pdf.packages;

/**
 * A colour of a shading ({@link CodeTableEntry}): its foreground or its background, as red, green
 * and blue, each 0 to 255. Written out as "#RRGGBB", as {@link ColorValue} writes text colours.
 */
public class BoundsValue {

    private final int red;
    private final int green;
    private final int blue;

    public BoundsValue(int red, int green, int blue) {
        this.red = red & 0xFF;
        this.green = green & 0xFF;
        this.blue = blue & 0xFF;
    }

    /** The colour as "#RRGGBB". */
    public String getText() {
        return String.format("#%02X%02X%02X", red, green, blue);
    }

    @Override
    public String toString() {
        return getText();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BoundsValue)) {
            return false;
        }
        BoundsValue other = (BoundsValue) obj;
        return red == other.red && green == other.green && blue == other.blue;
    }

    @Override
    public int hashCode() {
        return (red << 16) | (green << 8) | blue;
    }
}
