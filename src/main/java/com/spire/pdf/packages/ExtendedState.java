package com.spire.pdf.packages;

/**
 * The property modifier of a text piece that points at a group of properties: a 16-bit value
 * whose lowest bit (fComplex) is 1 and whose other 15 bits are the index of the group in the
 * complex part's property groups. The other form, with fComplex 0, names one property and its
 * value ({@link BasicState}).
 */
public class ExtendedState extends StateNode {

    private int groupIndex;

    /**
     * Whether the modifier the reader stands on has this form (fComplex set); the reader is left
     * where it stood.
     */
    public boolean tryRead(InputReader reader) {
        long position = reader.getSource().position();
        int value = reader.nextUnsignedShort();
        reader.getSource().seek(position);
        return (value & 1) == 1;
    }

    @Override
    public void doEncode(InputReader reader) {
        groupIndex = reader.nextUnsignedShort() >>> 1;
    }

    @Override
    public void doAccept(PdfDataWriter writer) {
        writer.writeShort(groupIndex << 1 | 1);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ExtendedState && ((ExtendedState) other).groupIndex == groupIndex;
    }

    @Override
    public int hashCode() {
        return groupIndex;
    }
}
