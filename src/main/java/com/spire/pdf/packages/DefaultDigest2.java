/*
 * Cipher adapter preset with a CfbMode wrapping a new BaseProvider.
 */
package com.spire.pdf.packages;

public class DefaultDigest2 extends CipherSpiAdapter {
	public DefaultDigest2() {
        super(new CfbMode(new BaseProvider(), 8), 64);
    }
}
