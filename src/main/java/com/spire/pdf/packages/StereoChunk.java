package com.spire.pdf.packages;

/**
 * The PNG stereo image indicator chunk (sTER, an extension chunk that goes before IDAT): the
 * image holds a left-eye and a right-eye subimage side by side, and the one byte of its mode
 * tells their order (0 cross-fuse, right-eye image first; 1 divergent-fuse, left-eye first).
 */
public class StereoChunk extends AbstractNamedObject {
    public static final String TYPE = "sTER";

    private int mode;

    public StereoChunk(ImageLayout layout) {
        super(TYPE, layout);
    }

    @Override
    public ObjectType2 getValueNode() {
        return ObjectType2.VALUE;
    }

    @Override
    public ChecksumBlock getRecord() {
        ChecksumBlock b = newRecord(1, true);
        b.data[0] = (byte) this.mode;
        return b;
    }

    @Override
    public void readFrom(ChecksumBlock b) {
        if (b.length != 1) {
            throw new PdfRuntimeException5("bad chunk length " + b);
        }
        this.mode = PngStreamUtils.byteAt(b.data, 0);
    }

    @Override
    public void copyFrom(RegisteredElement other) {
        this.mode = ((StereoChunk) other).mode;
    }
}
