package com.spire.pdf.packages;

public final class TrailerRecord extends InstructionBase {

    public TrailerRecord() {

    }

    public TrailerRecord(int length) {
        super(length);
    }

    @Override
    public int getTypeCode() {
        return 496;
    }

    @Override
    public void writeTo(PdfContentProcessor processor,
                        ContentContext context,
                        int flags) throws PdfException9 {
        processor.clearObjectSlot(TRAILER_SLOT);
        super.writeTo(processor, context, flags);
    }
}
