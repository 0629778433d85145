package com.spire.pdf.packages;

public class PdfFloatObject extends ValueBase {

    /**
     * The float value represented by this object.
     */
    private float value;

    /**
     * Data constructor for a PdfFloatObject.
     *
     * @param value The float value represented by this object.
     */
    public PdfFloatObject(float value) {
        super(BoundsConstants.DEFAULT_BOUNDS);
        this.value = value;
    }

    /**
     * Gets the float value represented by this object.
     *
     * @return The float value represented by this object.
     */
    public float getValue() {
        return this.value;
    }

    /**
     * Returns a string representation of this object.
     *
     * @return the string representation of this object.
     */
    @Override
    public String toString() {
        return StringUtils2.format(SizedFont.format, NumberStrings.decodeString(""), this.getValue());
    }
}
