package com.spire.pdf.packages;

/**
 * A PNG chunk kept as it was read, of which an image may hold several (a chunk of a type no
 * class of its own reads): it has content of its own. Its subclass gives its kind, the record it
 * writes and the reading of a record under their own names.
 */
public abstract class StreamObjectBase extends RegisteredElement {

    public StreamObjectBase(String name, ImageLayout layout) {
        super(name, layout);
    }

    public abstract ObjectType2 getType();

    /** A record holding the chunk's data, to be written. */
    public abstract ChecksumBlock createCopy();

    /** Takes the chunk's data from the record read. */
    public abstract void restoreFrom(ChecksumBlock record);

    @Override
    public final boolean hasContent() {
        return true;
    }

    @Override
    public ObjectType2 getValueNode() {
        return getType();
    }

    @Override
    public ChecksumBlock getRecord() {
        return createCopy();
    }

    @Override
    public void readFrom(ChecksumBlock record) {
        restoreFrom(record);
    }
}
