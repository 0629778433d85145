/*
 * Element built from an AlgorithmSequence whose constructor throws BufferException when the
 * inherited model has no algorithm, so getBuffer finds one to wrap in a KeyWrapper.
 */
package com.spire.pdf.packages;

public class ValidatedBuffer extends PdfElement {

    public ValidatedBuffer(AlgorithmSequence sequence) throws BufferException {
        super(sequence);
        checkBuffer();
    }

    private void checkBuffer() throws BufferException {
        if (model.getAlgorithm() == null)
            throw new BufferException(ElementStrings.decode(""));
    }

    public KeyWrapper getBuffer() {
        return new KeyWrapper(model.getAlgorithm());
    }
}
