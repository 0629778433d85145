package com.spire.pdf.packages;

/**
 * A PNG chunk that was passed over while reading: only its type is known, not its data, so it
 * has no record and cannot be written or copied into another image.
 */
public class PlaceholderElement extends RegisteredElement {
    public PlaceholderElement(String name, ImageLayout context) {
        super(name, context);
    }

    @Override
    public boolean hasContent() {
        return false;
    }

    @Override
    public ObjectType2 getValueNode() {
        return ObjectType2.NA;
    }

    /** None: the data was not read. */
    @Override
    public ChecksumBlock getRecord() {
        return null;
    }

    @Override
    public void copyFrom(RegisteredElement property) {
        throw new IllegalLayoutException("a chunk passed over cannot be copied: " + this.name);
    }

    @Override
    public void readFrom(ChecksumBlock record) {
        throw new IllegalLayoutException("a chunk passed over keeps no data: " + this.name);
    }
}
