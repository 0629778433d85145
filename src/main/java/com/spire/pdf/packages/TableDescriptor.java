package com.spire.pdf.packages;

/**
 * The byte of a font entry that follows its length: the pitch requested (bits 0-1), whether the
 * font is a TrueType font (bit 2), whether it is embedded (bit 3) and its family (bits 4-6: 1
 * roman, 2 swiss, 4 script, 5 decorative, 0 where it does not matter).
 */
public class TableDescriptor extends PdfNodeEncoder {
    private byte flags;

    public void setEmbedded(boolean embedded) {
        this.flags = (byte) (embedded ? this.flags | 0x08 : this.flags & ~0x08);
    }

    public void setFormat(FontFormat format) {
        this.flags = (byte) (format == FontFormat.TRUE_TYPE ? this.flags | 0x04 : this.flags & ~0x04);
    }

    public void setFamily(FontFamily2 family) {
        int code;
        switch (family) {
            case SERIF:
                code = 1;
                break;
            case SANS_SERIF:
                code = 2;
                break;
            case SCRIPT:
                code = 4;
                break;
            case DECORATIVE:
            case PICTORIAL:
                code = 5;
                break;
            default:
                code = 0;
                break;
        }
        this.flags = (byte) (this.flags & ~0x70 | code << 4);
    }

    @Override
    public void deserialize(InputReader source) {
        this.flags = (byte) source.readByte();
    }

    @Override
    public void serialize(PdfDataWriter output) {
        output.writeByte(this.flags);
    }
}
