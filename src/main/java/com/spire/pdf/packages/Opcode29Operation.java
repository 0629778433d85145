/*
 * Handles the record whose available() is 29 by clipping to its rectangle, then continuing with
 * the base record's processing.
 */
package com.spire.pdf.packages;

public final class Opcode29Operation extends SixteenByteRecord {
    @Override
    public int available() {
        return 29;
    }


    @Override
    public void visit(PdfContentProcessor processor, ContentContext state, int operatorIdx) throws PdfException9 {
        // Normalizes a negative width or height, so x 10 with width -4 becomes x 6 with width 4.
        IntRect box = new IntRect(Math.min(value.x, value.x + value.width), Math.min(value.y, value.y + value.height),
                Math.abs(value.width), Math.abs(value.height));
        processor.combineTransformedClip(box, 4);
        super.visit(processor, state, operatorIdx);
    }

}
