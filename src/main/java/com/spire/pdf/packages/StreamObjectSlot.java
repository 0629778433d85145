package com.spire.pdf.packages;

/**
 * The font a create-font record puts in the player's object table: the record's face name,
 * height, weight, italic, underline and strike-out flags, character set and escapement.
 */
public class StreamObjectSlot extends FontSpec {
    public StreamObjectSlot(PdfContentProcessor processor, NameRecord2 record) {
        super(record.name, (record.flags >= 600 ? FontFace2.BOLD : 0) | (record.italic != 0 ? FontFace2.ITALIC : 0),
                Math.abs(record.originX));
        this.underline = record.weight != 0;
        this.strikeout = record.slant != 0;
        this.fontIndex = record.spacing & 0xFF;
        // The escapement is given in tenths of a degree.
        this.rotation = record.width / 10.0F;
    }
}
