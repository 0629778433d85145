package com.spire.pdf.packages;

/**
 * A picture record of an Office drawing that carries one or two 16-byte picture IDs: its header,
 * the expected header it is read against, the IDs, and the size of the part before the picture
 * data.
 */
public abstract class RevisionSpecBase extends PdfNodeEncoder {
    private Box header = new Box();
    private byte[] primarySpec;
    private byte[] secondarySpec;

    public Box getHeader() {
        return header;
    }

    /** The first picture ID. */
    public byte[] getPrimarySpec() {
        return primarySpec;
    }

    /** The second picture ID, null where the record has one ID only. */
    public byte[] getSecondarySpec() {
        return secondarySpec;
    }

    /** Whether the record's instance is the later of the two it may have. */
    public abstract boolean isLatest();

    /** The instance the record is written with. */
    public abstract short getRevision();

    /** The header the record is expected to have. */
    public abstract Box createSpec();

    /** The size of the IDs and tag byte before the picture data. */
    public abstract int getLevel();
}
