package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

import java.util.Iterator;

/**
 * The properties of a paragraph as a Word binary document stores them (MS-DOC GrpPrlAndIstd):
 * the index of the paragraph's style, then the property modifiers that change it, whose length
 * in bytes is fixed once the last one is added.
 */
public class OperationChain extends PdfNodeEncoder {
    private final ArrayList operations = new ArrayList();
    private short styleIndex;
    private int size;

    /** Starts over for a paragraph of the given style: no modifiers yet. */
    public void reset(int styleIndex) {
        this.styleIndex = (short) styleIndex;
        this.operations.clear();
        this.size = 0;
    }

    /** The property modifiers, in order. */
    public ArrayList getOperations() {
        return operations;
    }

    /** Fixes the length of the properties: the style index and every modifier. */
    public void finish() {
        int length = 2;
        for (Iterator iterator = operations.iterator(); iterator.hasNext(); ) {
            length += ((TaggedValue) iterator.next()).getLength();
        }
        this.size = length;
    }

    /**
     * Writes the properties as a paragraph's PAPX does: a count byte (2 * count - 1 bytes follow),
     * or, for an even length, a zero and then the count of 2-byte words; then the style index and
     * the modifiers.
     */
    @Override
    public void writeTo(PdfDataWriter writer) {
        if (size % 2 == 1) {
            writer.writeByte((byte) ((size + 1) / 2));
        } else {
            writer.writeByte((byte) 0);
            writer.writeByte((byte) (size / 2));
        }
        writer.writeShort(styleIndex);
        for (Iterator iterator = operations.iterator(); iterator.hasNext(); ) {
            ((TaggedValue) iterator.next()).accept(writer);
        }
    }
}
