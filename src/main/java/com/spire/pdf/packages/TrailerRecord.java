/*
 * An instruction that reports the fixed position 496 and, when processed, clears the processor's
 * object slot for its inherited value.
 */
package com.spire.pdf.packages;

public final class TrailerRecord extends InstructionBase {

    public TrailerRecord() {

    }

    public TrailerRecord(int length) {
        super(length);
    }

    @Override
    public int getPosition() {
        return 496;
    }

    @Override
    public void process(PdfContentProcessor processor,
                        ContentContext context,
                        int flags) throws PdfException9 {
        // The slot is cleared before the base class's processing runs, not after.
        processor.clearObjectSlot(value);
        super.process(processor, context, flags);
    }
}
