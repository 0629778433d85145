package com.spire.pdf.packages;

/** A style's on/off setting (such as hidden or quick format), written as its value attribute. */
public class Margin implements FieldSource {
    private final boolean value;

    public Margin(boolean value) {
        this.value = value;
    }

    @Override
    public Attribute2[] getChildAttributes() {
        return new Attribute2[0];
    }

    @Override
    public Attribute3[] getAttributes() {
        return new Attribute3[]{new Attribute3(StringDecoder4.decodeString(""), String.valueOf(value))};
    }
}
