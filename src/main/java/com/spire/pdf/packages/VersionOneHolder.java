package com.spire.pdf.packages;

/**
 * The data of a request for the certification of possession of data (RFC 3029, 3.1, CPD):
 * the data itself must be given, as a message.
 */
public class VersionOneHolder extends PdfElement {

    public VersionOneHolder(AlgorithmSequence data) throws BufferException {
        super(data);
        if (model.getPrimitive() == null) {
            throw new BufferException("The request data gives no message.");
        }
    }
}
