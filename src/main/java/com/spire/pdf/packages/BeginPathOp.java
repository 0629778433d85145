package com.spire.pdf.packages;

/** The metafile record with function 0, which ends the record list; it has no body. */
public final class BeginPathOp extends NoOpStreamBase {
    @Override
    public int getPosition() {
        return CODE_0;
    }
}
