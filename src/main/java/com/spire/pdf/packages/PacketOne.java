/*
 * Holds a box's top paint side under the TOP_PAINT kind, built from tokens or from a paint value.
 * The private constructor makes the blank instance that createEmpty hands back.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The top side of a box's paint, as its shorthand gives it.
 */
public class PacketOne extends PaintSideValue {
    private PacketOne() {
    }

    public PacketOne(Token3 listToken, IGenericList<Token3> tokens) {
        super(ListKind.TOP_PAINT, listToken, tokens);
    }

    public PacketOne(Token3 listToken, Token3[] tokens) {
        super(ListKind.TOP_PAINT, listToken, tokens);
    }

    public PacketOne(PaintValue content) {
        super(ListKind.TOP_PAINT, content);
    }

    /**
     * The default side wraps the default paint value.
     */
    public static PacketOne createDefault() {
        return new PacketOne(PaintValue.createDefault());
    }

    @Override
    public SegmentContainer<PaintValue> createEmpty() {
        return new PacketOne();
    }
}
