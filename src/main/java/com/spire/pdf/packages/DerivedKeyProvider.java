/*
 * derive builds a key from both algorithm identifiers, the salt and the key bytes, makes a cipher
 * for macAlg with that key, and wraps the cipher in a stream source.
 */
package com.spire.pdf.packages;

public class DerivedKeyProvider extends DerivationBase {

	public DerivedKeyProvider(char[] password) {
		super(password);
	}

	@Override
	public StreamSource2 derive(AlgorithmIdentifier2 keyAlg,
			AlgorithmIdentifier2 macAlg, byte[] salt,
			byte[] macKeyBytes) throws StreamException {

		Object dataCipher = CipherSettings
				.createCipher(false, buildKey(keyAlg, macAlg, salt, macKeyBytes), macAlg);

		return new StreamSource2(
				new DerivedKeyWrapper(this, macAlg, dataCipher));
	}

}
