/*
 * A KeyGeneratorImpl set up with size 128 and a new KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class FontPreset128 extends KeyGeneratorImpl {

    public FontPreset128() {
        super(ArrayUtils3.unmask(""), 128, new KeyGeneratorBase());
    }
}
