package com.spire.pdf.packages;

/**
 * An entry of a drawing's picture store: the record it holds, a picture's store entry
 * (OutlineItem) or the JPEG or PNG picture record that such an entry carries.
 */
public class ChildEntry extends PdfNodeEncoder {

    private static final int STORE_ENTRY = 0xF007;
    private static final int FIRST_PICTURE = 0xF018;
    private static final int LAST_PICTURE = 0xF117;
    private static final int JPEG_PICTURE = 0xF01D;
    private static final int PNG_PICTURE = 0xF01E;

    private PdfNodeEncoder target;

    public PdfNodeEncoder getTarget() {
        return this.target;
    }

    public void setTarget(PdfNodeEncoder target) {
        this.target = target;
    }

    /** Whether the reader stands at a picture record, the one that a store entry carries. */
    public static boolean hasChild(InputReader reader) {
        int type = peekType(reader);
        return type >= FIRST_PICTURE && type <= LAST_PICTURE;
    }

    /** The type of the record the reader stands at, -1 at the end; the reader stays where it is. */
    private static int peekType(InputReader reader) {
        InputSource source = reader.getSource();
        long start = source.getPosition();
        if (source.getSize() - start < 8) {
            return -1;
        }
        PackedHeader header = new PackedHeader();
        header.readFrom(reader);
        source.seek(start);
        return header.getHighBits();
    }

    @Override
    public void doAccept(PdfDataWriter output) {
        if (this.target != null) {
            this.target.accept(output);
        }
    }

    @Override
    public void doEncode(InputReader source) {
        switch (peekType(source)) {
            case STORE_ENTRY:
                this.target = new OutlineItem();
                break;
            case JPEG_PICTURE:
                this.target = new DocumentSignature();
                break;
            case PNG_PICTURE:
                this.target = new SignatureBlock();
                break;
            default:
                // a record of a kind the store keeps no class for: passed over whole
                PackedHeader header = new PackedHeader();
                header.readFrom(source);
                source.readBytes((int) header.getExtra());
                this.target = null;
                return;
        }
        this.target.encode(source);
    }
}
