package com.spire.pdf.packages;

/**
 * The property modifier of a text piece in its simple form (fComplex 0): a 16-bit value whose
 * lowest bit is 0, whose next 7 bits are the index of the property (isprm) and whose high byte
 * is its operand. The other form points at a group of properties ({@link ExtendedState}).
 */
public class BasicState extends StateNode {

    private int propertyIndex;
    private int value;

    @Override
    public void doEncode(InputReader reader) {
        int modifier = reader.nextUnsignedShort();
        propertyIndex = (modifier >>> 1) & 0x7F;
        value = modifier >>> 8;
    }

    @Override
    public void doAccept(PdfDataWriter writer) {
        writer.writeShort(value << 8 | propertyIndex << 1);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BasicState && ((BasicState) other).propertyIndex == propertyIndex
                && ((BasicState) other).value == value;
    }

    @Override
    public int hashCode() {
        return value << 7 | propertyIndex;
    }
}
