/*
 * An RsaSignatureSpi built with a Sha256Digest2, a FontLoader and a SignatureCodec2 created from
 * null.
 */
package com.spire.pdf.packages;

public class DefaultStructureWriter extends RsaSignatureSpi {
	public DefaultStructureWriter() {
		super(new Sha256Digest2(), new FontLoader(), new SignatureCodec2(null));
	}
}
