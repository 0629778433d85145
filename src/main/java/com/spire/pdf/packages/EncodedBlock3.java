/*
 * Abstract base for an encoded block whose length is fixed at construction; subclasses supply its
 * bytes, tag number, encoder, decoder and signer identifier.
 */
package com.spire.pdf.packages;

public abstract class EncodedBlock3 {
	private int length;

	public EncodedBlock3(int length) {
		this.length = length;
	}

	public abstract byte[] getBytes();

	public abstract int getTagNumber();

	public abstract EncodedBytes getEncoder();

	public abstract SignerDocument getDecoder();

	/** How the signer's certificate is named. */
	public abstract SubjectIdentifier getSignerId();

	public int getLength() {
		return this.length;
	}
}
