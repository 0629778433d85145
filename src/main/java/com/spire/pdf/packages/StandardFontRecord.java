/*
 * Configures KeyGeneratorImpl with a decoded name, 256 and a new KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class StandardFontRecord extends KeyGeneratorImpl {
    public StandardFontRecord() {
        super(StringCipherC.decode(""), 256, new KeyGeneratorBase());
    }
}
