package com.spire.pdf.packages;

/**
 * The part of a style's definition that Word 2000 and later write after the base part (MS-DOC
 * StdfPost2000), present when the style sheet's base size says so (set active): the index of the
 * linked style (12 bits, 0 for none) with the flag that the style has an original, the revision
 * save id, and the HTML font class (3 bits) with the style's priority (12 bits).
 */
public class StyleOptions extends PdfNodeEncoder {
    private boolean active;
    private int linkIndex;
    private boolean hasOriginalStyle;
    private int revisionId;
    private int htmlFontClass;
    private int priority;

    /** Whether the part is read and written: the style sheet's base size holds it. */
    public void setActive(boolean active) {
        this.active = active;
    }

    /** Whether the style is linked to another (a paragraph style to a character style, or back). */
    public boolean hasLink() {
        return active && linkIndex != 0;
    }

    /** The index of the linked style. */
    public int getLinkIndex() {
        return linkIndex;
    }

    @Override
    public void doEncode(InputReader reader) {
        if (!active) {
            return;
        }
        int link = reader.readUnsignedShort();
        linkIndex = link & 0x0FFF;
        hasOriginalStyle = (link & 0x1000) != 0;
        revisionId = reader.readInt();
        int html = reader.readUnsignedShort();
        htmlFontClass = html & 0x7;
        priority = html >> 4 & 0x0FFF;
    }

    @Override
    public void doAccept(PdfDataWriter writer) {
        if (!active) {
            return;
        }
        writer.writeShort(linkIndex & 0x0FFF | (hasOriginalStyle ? 0x1000 : 0));
        writer.writeInt(revisionId);
        writer.writeShort(htmlFontClass & 0x7 | (priority & 0x0FFF) << 4);
    }
}
