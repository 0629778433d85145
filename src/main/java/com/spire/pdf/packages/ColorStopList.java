package com.spire.pdf.packages;

/**
 * A solid device RGB colour as a drawing state holds it for fill or stroke: its red, green and
 * blue bytes, and its value, the opacity from 0 to 255 (opaque at first).
 */
public class ColorStopList implements ByteState {

    private final byte red;
    private final byte green;
    private final byte blue;
    private byte alpha = (byte) 255;

    public ColorStopList(byte red, byte green, byte blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /** The colour, with its opacity. */
    @Override
    public Object getElement() {
        return new Color3(alpha & 255, red & 255, green & 255, blue & 255);
    }

    @Override
    public ByteState copy() {
        ColorStopList copy = new ColorStopList(red, green, blue);
        copy.alpha = alpha;
        return copy;
    }

    @Override
    public void setValue(byte value) {
        this.alpha = value;
    }

    @Override
    public byte getValue() {
        return alpha;
    }
}
