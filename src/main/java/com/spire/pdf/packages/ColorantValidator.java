package com.spire.pdf.packages;

/**
 * A CIE XYZ value of a colour profile, as its header's illuminant or an XYZ tag holds it (each
 * component read from s15Fixed16). isCompatible tells whether two such values can scale one to
 * the other, as the absolute-colorimetric intent does with the media white point.
 */
public class ColorantValidator extends CloneableBase<ColorantValidator> {
    public float x;
    public float y;
    public float z;

    /** Whether both values are present and every component of the divisor is positive. */
    public static boolean isCompatible(ColorantValidator value, ColorantValidator reference) {
        return value != null && reference != null
                && reference.x > 0f && reference.y > 0f && reference.z > 0f
                && value.x >= 0f && value.y >= 0f && value.z >= 0f;
    }

    @Override
    public ColorantValidator Clone() {
        ColorantValidator copy = new ColorantValidator();
        CloneTo(copy);
        return copy;
    }

    @Override
    public void CloneTo(ColorantValidator target) {
        target.x = x;
        target.y = y;
        target.z = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ColorantValidator)) {
            return false;
        }
        ColorantValidator other = (ColorantValidator) obj;
        return Float.compare(other.x, x) == 0 && Float.compare(other.y, y) == 0 && Float.compare(other.z, z) == 0;
    }

    @Override
    public int hashCode() {
        return (Float.floatToIntBits(x) * 31 + Float.floatToIntBits(y)) * 31 + Float.floatToIntBits(z);
    }

    @Override
    public String toString() {
        return x + ", " + y + ", " + z;
    }
}
