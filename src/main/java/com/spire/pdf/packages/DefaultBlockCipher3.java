/*
 * RsaBlindingCipher preset with a ChronologyRules instance and a new RsaBlindingEngine.
 */
package com.spire.pdf.packages;

public class DefaultBlockCipher3 extends RsaBlindingCipher {
	
	public DefaultBlockCipher3() {
		super(new ChronologyRules(), new RsaBlindingEngine());
	}
}
