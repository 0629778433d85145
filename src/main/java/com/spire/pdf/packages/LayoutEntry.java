package com.spire.pdf.packages;

/**
 * The animation control chunk of an animated PNG (acTL, goes before IDAT): the number of frames
 * and the number of times the animation is played (0 for ever).
 */
public class LayoutEntry extends AbstractNamedObject {
    public static final String TYPE = "acTL";

    private int frameCount;
    private int playCount;

    public LayoutEntry(ImageLayout layout) {
        super(TYPE, layout);
    }

    @Override
    public ObjectType2 getValueNode() {
        return ObjectType2.VALUE;
    }

    @Override
    public ChecksumBlock getRecord() {
        ChecksumBlock b = newRecord(8, true);
        PngStreamUtils.intToBytesAt(this.frameCount, b.data, 0);
        PngStreamUtils.intToBytesAt(this.playCount, b.data, 4);
        return b;
    }

    @Override
    public void readFrom(ChecksumBlock b) {
        if (b.length != 8) {
            throw new PdfRuntimeException5("bad chunk length " + b);
        }
        this.frameCount = PngStreamUtils.readIntAt(b.data, 0);
        this.playCount = PngStreamUtils.readIntAt(b.data, 4);
    }

    @Override
    public void copyFrom(RegisteredElement other) {
        LayoutEntry control = (LayoutEntry) other;
        this.frameCount = control.frameCount;
        this.playCount = control.playCount;
    }
}
