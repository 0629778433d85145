package com.spire.pdf.packages;

/**
 * The fixed part of a list level in a Word binary document (an LVLF, 28 bytes): where the
 * numbering starts, its number format and alignment, the places of the level numbers in the
 * number text, what follows the number, the indent, and the byte counts of the paragraph and
 * character property modifiers that follow it in the level.
 */
public class StreamHeader3 extends PdfNodeEncoder {
    private static final int LENGTH = 28;
    private static final int CHARACTER_PROPERTIES_COUNT = 24;
    private static final int PARAGRAPH_PROPERTIES_COUNT = 25;

    private byte[] fields = new byte[LENGTH];

    /** The byte count of the paragraph property modifiers, which come first in the level. */
    public byte getFirstCount() {
        return fields[PARAGRAPH_PROPERTIES_COUNT];
    }

    /** The byte count of the character property modifiers, which follow them. */
    public byte getSecondCount() {
        return fields[CHARACTER_PROPERTIES_COUNT];
    }

    @Override
    public void doEncode(InputReader reader) {
        fields = reader.readBytes(LENGTH);
    }

    @Override
    public void doAccept(PdfDataWriter writer) {
        writer.writeBytes(fields);
    }
}
