/*
 * Holds a box's bottom paint side under the BOTTOM_PAINT kind, built from tokens or from a paint
 * value. The private constructor makes the blank instance that createEmpty hands back.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The bottom side of a box's paint, as its shorthand gives it.
 */
public class PacketTwo extends PaintSideValue {
    private PacketTwo() {
    }

    public PacketTwo(Token3 listToken, IGenericList<Token3> tokens) {
        super(ListKind.BOTTOM_PAINT, listToken, tokens);
    }

    public PacketTwo(Token3 listToken, Token3[] tokens) {
        super(ListKind.BOTTOM_PAINT, listToken, tokens);
    }

    public PacketTwo(PaintValue content) {
        super(ListKind.BOTTOM_PAINT, content);
    }

    /**
     * The default side wraps the default paint value, as for the top side.
     */
    public static PacketTwo createDefault() {
        return new PacketTwo(PaintValue.createDefault());
    }

    @Override
    public SegmentContainer<PaintValue> createEmpty() {
        return new PacketTwo();
    }
}
