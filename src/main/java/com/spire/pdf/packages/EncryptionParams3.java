/*
 * Holds an algorithm, salt, IV and key-derivation source in final fields; the arrays are kept as
 * passed, not copied.
 */
package com.spire.pdf.packages;

public class EncryptionParams3 {
	public final Algorithm algorithm;
	public final byte[] salt;
	public final byte[] iv;
	public final EncodedImageSource kdf;

	public EncryptionParams3(Algorithm algorithm, byte[] salt,
			byte[] iv, EncodedImageSource kdf) {
		this.algorithm = algorithm;
		this.salt = salt;
		this.iv = iv;
		this.kdf = kdf;
	}
}
