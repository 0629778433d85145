/*
 * KeyGeneratorImpl preset by its constructor with a text from TextDecoderB2, the value 192 and a
 * fresh KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class DefaultEncodedStream extends KeyGeneratorImpl {
    public DefaultEncodedStream() {
        super(TextDecoderB2.decodeText(""), 192, new KeyGeneratorBase());
    }
}
