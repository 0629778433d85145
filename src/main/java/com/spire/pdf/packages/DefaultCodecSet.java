/*
 * Sets the parent's three collaborators to new default instances, with the error handler built on
 * a null argument.
 */
package com.spire.pdf.packages;

public class DefaultCodecSet extends RsaSignatureSpi {
	public DefaultCodecSet() {
		super(new DefaultObject(), new FontLoader(), new ErrorHandler(null));
	}
}
