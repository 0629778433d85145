/*
 * An RSA blinding cipher built on a new DefaultNamespaceResolver and RsaBlindingEngine.
 */
package com.spire.pdf.packages;

public class DefaultRsaSigner extends RsaBlindingCipher {
	public DefaultRsaSigner() {
		super(new DefaultNamespaceResolver(), new RsaBlindingEngine());
	}
}
