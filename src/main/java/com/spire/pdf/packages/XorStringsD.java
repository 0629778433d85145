package com.spire.pdf.packages;

/**
 * Reads the start-of-scan segment of a JPEG stream (ITU-T T.81, B.2.3).
 */
public final class XorStringsD {

    private XorStringsD() {
    }

    /**
     * Reads a start-of-scan segment after its marker: its length, the number of components, for
     * each its id and its DC and AC Huffman table selectors (high and low nibble, which the
     * frame's component takes), then the spectral selection start and end and the successive
     * approximation bit positions (high nibble the previous one, low nibble this one).
     */
    public static BlockGroup readLayoutStyle(ByteStreamReader reader, PartInfo frame) {
        int[] value = {0};
        reader.readShort(value);
        reader.readUnsignedByte(value);
        int[] ids = new int[value[0]];
        for (int i = 0; i < ids.length; i++) {
            reader.readUnsignedByte(value);
            ids[i] = value[0];
            reader.readUnsignedByte(value);
            for (PackedNibbleRecord component : frame.getComponents()) {
                if ((component.getHeader() & 0xFF) == ids[i]) {
                    component.setPacked(value[0]);
                }
            }
        }
        reader.readUnsignedByte(value);
        byte spectralStart = (byte) value[0];
        reader.readUnsignedByte(value);
        byte spectralEnd = (byte) value[0];
        reader.readUnsignedByte(value);
        int approximation = value[0];
        return new BlockGroup(spectralStart, spectralEnd, approximation >> 4, approximation & 0xF, ids);
    }
}
