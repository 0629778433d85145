package com.spire.pdf.packages;

/**
 * A JPEG picture record of an Office drawing (record type 0xF01D, OfficeArtBlipJPEG): the
 * picture's 16-byte ID, a second ID where the record has one, the tag byte, then the JPEG data.
 * The signature holds the JPEG data, the certificate the first ID and the digest the second one.
 */
public class DocumentSignature extends AbstractSignature {
    private static final int RECORD_TYPE = 0xF01D;
    private static final int ONE_ID = 0x46A;
    private static final int TWO_IDS = 0x46B;
    private static final int CMYK_ONE_ID = 0x6E2;
    private static final int CMYK_TWO_IDS = 0x6E3;

    /** The tag byte that follows the IDs; 0xFF for an external picture. */
    private short permissions = 0xFF;

    public DocumentSignature() {
        PackedHeader header = new PackedHeader();
        header.setHighBits(RECORD_TYPE);
        header.setMidBits((short) ONE_ID);
        setOwner(header);
    }

    public void setPermissions(short tag) {
        this.permissions = tag;
    }

    /** Whether the record carries the second ID, as its instance says. */
    @Override
    public boolean isValid() {
        int instance = getOwner().getMidBits();
        return instance == TWO_IDS || instance == CMYK_TWO_IDS;
    }

    @Override
    public void parseFrom(InputReader reader) {
        PackedHeader header = new PackedHeader();
        header.readFrom(reader);
        setOwner(header);
        long length = header.getExtra();
        setCertificate(reader.readBytes(16));
        setDigest(isValid() ? reader.readBytes(16) : null);
        this.permissions = (short) (reader.readByte() & 0xFF);
        int idBytes = isValid() ? 33 : 17;
        setSignature(reader.readBytes((int) (length - idBytes)));
    }

    @Override
    public void readFrom(InputReader reader) {
        parseFrom(reader);
    }

    @Override
    public void writeTo(PdfDataWriter writer) {
        boolean cmyk = getOwner().getMidBits() == CMYK_ONE_ID || getOwner().getMidBits() == CMYK_TWO_IDS;
        byte[] data = getSignature() != null ? getSignature() : new byte[0];
        PackedHeader header = new PackedHeader();
        header.setHighBits(RECORD_TYPE);
        if (getDigest() != null) {
            header.setMidBits((short) (cmyk ? CMYK_TWO_IDS : TWO_IDS));
        } else {
            header.setMidBits((short) (cmyk ? CMYK_ONE_ID : ONE_ID));
        }
        header.setExtra((getDigest() != null ? 33 : 17) + data.length);
        header.writeTo(writer);
        writer.writeBytes(getCertificate() != null ? getCertificate() : new byte[16]);
        if (getDigest() != null) {
            writer.writeBytes(getDigest());
        }
        writer.writeBytes(new byte[] {(byte) this.permissions});
        writer.writeBytes(data);
    }
}
