package com.spire.pdf.packages;

/**
 * Reads a border given in the 32-bit form of the binary document format (Brc80: line width in
 * eighths of a point, border type, colour index, space in points in the low five bits of the
 * last byte, then the shadow and frame flags) into the fields of the 8-byte form.
 */
public class FlagsDecoder {
    /** The RGB of each colour index (Ico): automatic, then the sixteen standard colours. */
    private static final int[] INDEX_COLOURS = {
        0x000000, 0x000000, 0x0000FF, 0x00FFFF, 0x00FF00, 0xFF00FF, 0xFF0000, 0xFFFF00,
        0xFFFFFF, 0x000080, 0x008080, 0x008000, 0x800080, 0x800000, 0x808000, 0x808080, 0xC0C0C0
    };

    private final int value;

    public FlagsDecoder(int value) {
        this.value = value;
    }

    public ObjectFlags decode() {
        ObjectFlags border = new ObjectFlags();
        border.setGeneration((short) (value & 0xFF));
        border.setPosition(value >> 8 & 0xFF);
        int index = value >> 16 & 0xFF;
        int last = value >> 24 & 0xFF;
        border.setMode((byte) (last & 0x1F));
        border.setReadOnly((last >> 5 & 1) == 1);
        border.setHidden((last >> 6 & 1) == 1);
        FourByteRecord colour = new FourByteRecord();
        boolean automatic = index == 0 || index >= INDEX_COLOURS.length;
        int rgb = automatic ? 0 : INDEX_COLOURS[index];
        colour.setFirstByte((byte) (rgb >> 16));
        colour.setFourthByte((byte) (rgb >> 8));
        colour.setThirdByte((byte) rgb);
        colour.setSecondByte((byte) (automatic ? 0xFF : 0));
        border.setEntries(colour);
        return border;
    }
}
