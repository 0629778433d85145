/*
 * Keeps a single rendering-intent value for the object named sRGB. getRecord stores it as the one
 * byte of a new record, and readFrom reads it back from a record of exactly one byte and throws
 * ArgumentException2 for any other length. copyFrom takes the value from another instance, which
 * must be an SRgbColorSpace or the cast fails.
 */
package com.spire.pdf.packages;

public class SRgbColorSpace extends AbstractNamedObject {
    public static final String SRGB_NAME = "sRGB";
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    private int renderingIntent;

    public SRgbColorSpace(ImageLayout imageManager) {
        super(SRGB_NAME, imageManager);
    }

    public int getRenderingIntent() {
        return this.renderingIntent;
    }

    @Override
    public ObjectType2 getValueNode() {
        return ObjectType2.VALUE_NODE;
    }

    public void setRenderingIntent(int i) {
        this.renderingIntent = i;
    }

    @Override
    public ChecksumBlock getRecord() {
        ChecksumBlock record = newRecord(1, true);
        // The cast keeps only the low 8 bits, so intent 257 would be stored as 1.
        record.data[0] = (byte) this.renderingIntent;
        return record;
    }

    @Override
    public void copyFrom(RegisteredElement objectRecord) {
        this.renderingIntent = ((SRgbColorSpace) objectRecord).renderingIntent;
    }

    @Override
    public void readFrom(ChecksumBlock rb) {
        if (rb.length == 1) {
            this.renderingIntent = PngStreamUtils.byteAt(rb.data, 0);
            return;
        }
        throw new ArgumentException2(new StringBuilder().insert(0, Extension.decodeString("")).append(rb).toString());
    }
}
