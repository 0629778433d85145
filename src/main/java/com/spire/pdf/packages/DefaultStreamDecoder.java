/*
 * A StreamDecoderBase built with null first and operandStack as both other arguments.
 */
package com.spire.pdf.packages;

public class DefaultStreamDecoder extends StreamDecoderBase {
    public DefaultStreamDecoder() {
        super(null, operandStack, operandStack);
    }
}
