/*
 * Holds one float that is set only in the constructor, passes the default size constant to the
 * base class, and formats the float in toString.
 */
package com.spire.pdf.packages;

public class RealValue extends ValueBase {
    private float value;

    public RealValue(float value) {
        super(BoundsConstants.DEFAULT_SIZE);
        this.value = value;
    }

    public float getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return StringUtils2.format(SizedFont.format, StringDecoder.decodeString(""), this.value);
    }
}
