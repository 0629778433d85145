/*
 * A KeyGeneratorImpl preconfigured with the value 1024 and a new KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class DefaultFontBuffer extends KeyGeneratorImpl {
    public DefaultFontBuffer() {
        super(MessageTexts.decodeString(""), 1024, new KeyGeneratorBase());
    }
}
