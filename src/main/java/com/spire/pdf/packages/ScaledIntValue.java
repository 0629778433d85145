package com.spire.pdf.packages;

/**
 * Holds one int, shown as its decimal text both as the label and as a single attribute node's
 * value.
 */
public class ScaledIntValue implements AnnotationSource, Labeled {
    private int value;
    public ScaledIntValue() { }
    public ScaledIntValue(int value) {
        this.value = value;
    }
    @Override
    public Attribute2[] getNodes() {
        return new Attribute2[] {
            new Attribute2(PathDataBuilder.xorDecode(""), Integer.toString(value))
        };
    }
    @Override
    public String getLabel() {
        return Integer.toString(value);
    }
    public float getScaledValue() {
        // Float division by 20, so 30 gives 1.5 and -7 gives -0.35 with no truncation.
        return value / 20.0f;
    }
    public int getValue() {
        return value;
    }
    @Override
    public Attribute3[] getAttributes() {
        // Always an empty array.
        return new Attribute3[] {};
    }
    public void setValue(int value) {
        this.value = value;
    }
}
