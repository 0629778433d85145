package com.spire.pdf.packages;

/**
 * A picture record of an Office drawing: its header, the picture's 16-byte ID, a second ID where
 * the record's instance says it has one, the fields that follow the IDs (a tag byte for a bitmap,
 * the metafile header for a metafile), then the picture data. A subclass names its header, the
 * instance to write for the IDs it holds, and the length of all that precedes the data.
 */
public abstract class RecordBase extends AbstractSignature {
    private static final int ID_LENGTH = 16;

    /** The fields between the IDs and the picture data, kept as read. */
    private byte[] fields = new byte[0];

    protected RecordBase() {
        setOwner(newHeaderSpec().toPackedHeader());
    }

    /** Whether the record's instance says that it carries the second ID. */
    public abstract boolean isSecondVersion();

    /** The instance to write for the IDs the record holds. */
    public abstract short getKind();

    /** Checks that the reader stands at a record of this kind. */
    public abstract void checkHeader(InputReader reader);

    /** The header this kind of record starts with. */
    public abstract Box newHeaderSpec();

    /** The length of the IDs and fields before the picture data, as the instance says. */
    public abstract int getSize();

    protected void setFields(byte[] fields) {
        this.fields = fields;
    }

    private int idsLength() {
        return isSecondVersion() ? 2 * ID_LENGTH : ID_LENGTH;
    }

    @Override
    public boolean isValid() {
        return isSecondVersion();
    }

    @Override
    public void parseFrom(InputReader reader) {
        checkHeader(reader);
        PackedHeader header = new PackedHeader();
        header.readFrom(reader);
        setOwner(header);
        setCertificate(reader.readBytes(ID_LENGTH));
        setDigest(isSecondVersion() ? reader.readBytes(ID_LENGTH) : null);
        this.fields = reader.readBytes(getSize() - idsLength());
        setSignature(reader.readBytes((int) (header.getExtra() - getSize())));
    }

    @Override
    public void readFrom(InputReader reader) {
        parseFrom(reader);
    }

    @Override
    public void writeTo(PdfDataWriter writer) {
        byte[] data = getSignature() != null ? getSignature() : new byte[0];
        PackedHeader header = newHeaderSpec().toPackedHeader();
        header.setMidBits(getKind());
        setOwner(header);
        header.setExtra(getSize() + data.length);
        header.writeTo(writer);
        writer.writeBytes(getCertificate() != null ? getCertificate() : new byte[ID_LENGTH]);
        if (isSecondVersion()) {
            writer.writeBytes(getDigest() != null ? getDigest() : new byte[ID_LENGTH]);
        }
        byte[] padded = new byte[getSize() - idsLength()];
        System.arraycopy(fields, 0, padded, 0, Math.min(fields.length, padded.length));
        writer.writeBytes(padded);
        writer.writeBytes(data);
    }
}
