/*
 * Encodes an asymmetric key as the encoded bytes of its point; a key that is not a KeyFactoryInput
 * makes the cast throw.
 */
package com.spire.pdf.packages;

public class ContentBytesProvider implements KeyEncoder {
	public final ContentStore store;

	public ContentBytesProvider(ContentStore store) {
		this.store = store;
	}

	@Override
	public byte[] getBytes(AsymmetricKey key) {
		return ((KeyFactoryInput) key).getPoint().getEncoded();
	}
}
