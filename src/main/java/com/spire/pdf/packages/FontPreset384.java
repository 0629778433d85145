/*
 * A KeyGeneratorImpl set up with size 384 and a new KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class FontPreset384 extends KeyGeneratorImpl {

    public FontPreset384() {
        super(ExifTag.unmask(""), 384, new KeyGeneratorBase());
    }
}
