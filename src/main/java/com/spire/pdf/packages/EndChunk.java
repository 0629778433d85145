package com.spire.pdf.packages;

/**
 * The PNG image trailer chunk (IEND): the last chunk of the file, with no data. Its record is
 * the empty chunk the encoder writes after the image data.
 */
public class EndChunk extends AbstractNamedObject {
    public static final String TYPE = "IEND";

    public EndChunk(ImageLayout layout) {
        super(TYPE, layout);
    }

    @Override
    public ObjectType2 getValueNode() {
        return ObjectType2.NA;
    }

    @Override
    public ChecksumBlock getRecord() {
        return newRecord(0, false);
    }

    @Override
    public void copyFrom(RegisteredElement property) {
    }

    @Override
    public void readFrom(ChecksumBlock record) {
    }
}
