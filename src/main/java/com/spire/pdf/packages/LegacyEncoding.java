/*
 * Configures KeyGeneratorImpl with an unscrambled name, the value 80 and a new KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class LegacyEncoding extends KeyGeneratorImpl {

	public LegacyEncoding() {
        super(MessageText3.unscramble(""), 80, new KeyGeneratorBase());
	}

}
