/*
 * A record that reports position 30; when processed, it asks the processor to save its state
 * before the base handling runs.
 */
package com.spire.pdf.packages;

public final class EndMarkerRecord extends NoOpStreamBase {
    @Override
    public int getPosition() {
        return 30;
    }

    @Override
    public void process(PdfContentProcessor processor, ContentContext currentBounds, int recordType) throws ImageFormatException {
        processor.saveState();
        super.process(processor, currentBounds, recordType);
    }
}
