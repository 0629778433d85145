/*
 * Named RunLengthDecode; each createStreamFilter call wraps the given buffer in a new
 * RunLengthWriter.
 */
package com.spire.pdf.packages;

public class RunLengthDecodeFilter extends ContentFilter2 {
    @Override
    public FilterDecoder createStreamFilter(InputSource buffer) {
        return new RunLengthWriter(buffer);
    }

    @Override
    public String getName() {
        return "RunLengthDecode";
    }
}
