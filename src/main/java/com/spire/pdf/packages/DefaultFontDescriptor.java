/*
 * Key generator preset with an encoded algorithm name, the value 160 and a new base key generator.
 */
package com.spire.pdf.packages;

public class DefaultFontDescriptor extends KeyGeneratorImpl {
    public DefaultFontDescriptor() {
        super(AlgorithmNames.decodeString(""), 160, new KeyGeneratorBase());
    }
}
