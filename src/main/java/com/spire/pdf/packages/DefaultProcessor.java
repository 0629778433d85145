/*
 * An RsaSignatureSpi built from a DefaultObject, a FontLoader and a SignatureCodec2 that is given
 * null.
 */
package com.spire.pdf.packages;

public class DefaultProcessor extends RsaSignatureSpi {
	public DefaultProcessor() {
		super(new DefaultObject(), new FontLoader(), new SignatureCodec2(null));
	}
}
