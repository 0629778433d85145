/*
 * An EncoderFactory that reports encoding type 8 and creates a new Point6 encoder on each call.
 */
package com.spire.pdf.packages;

public class Type8EncoderFactory extends EncoderFactory {
    @Override
    public PdfNodeEncoder createEncoder() {
        return new Point6();
    }

    @Override
    public int getEncodingType() {
        return 8;
    }
}
