/*
 * Decrypts an EncryptedPayload with a decryptor made by the caller's factory. When a DataDecoder
 * was supplied, it passes the plaintext through that decoder. The result is then returned either
 * as UTF-8 characters or parsed into a certificate structure. Every read decrypts the payload
 * again, because nothing is cached.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamReader3 {

	private EncryptedPayload source;
	/**
	 * Null when the one-argument constructor is used, in which case the decrypted bytes are
	 * returned as they are.
	 */
	private DataDecoder decoder;

	public StreamReader3(EncryptedPayload source) {
		this.source = source;
	}

	public StreamReader3(EncryptedPayload source, DataDecoder decoder) {
		this.source = source;
		this.decoder = decoder;
	}

	private byte[] readDecoded(DecryptorFactory factory) throws CryptoException {
		// Payloads that carry either hint are rejected with UnsupportedOperationException before
		// any decryption starts.
		if (this.source.getPrimaryHint() != null) {
			throw new UnsupportedOperationException();
		} else if (this.source.getSecondaryHint() != null) {
			throw new UnsupportedOperationException();
		} else {
			// The decryptor is built from the key algorithm, the content algorithm and the
			// encrypted key bytes, and then reads the encrypted data from an in-memory stream.
			InputStream cis = factory
					.createDecryptor(this.source.getKeyAlgorithm(), this.source.getContentAlgorithm(),
							this.source.getEncryptedKey().getBytes())
					.getInputStream(new ByteArrayInputStream(this.source.getEncryptedData().getBytes()));

			try {
				byte[] data = ResultVerifier.readAll(cis);
				return this.decoder != null ? this.decoder.decode(data) : data;
			} catch (IOException e) {
				// Read failures become a CryptoException whose message is a decrypted prefix
				// followed by the IOException message, and the cause is kept.
				throw new CryptoException(
						new StringBuilder().insert(0, FieldNames.decrypt("")).append(e.getMessage()).toString(),
						e);
			}
		}
	}

	public char[] readChars(DecryptorFactory factory) throws CryptoException {
		// Decrypted bytes are read as UTF-8, so the decoder's output must be valid UTF-8 text.
		return ByteStrings.decodeUtf8(this.readDecoded(factory)).toCharArray();
	}

	public CertificateWrapper4 readBitmap(DecryptorFactory factory) throws CryptoException {
		try {
			// An IOException from parsing is wrapped in the same way as a read failure;
			// CryptoException from decryption passes through unchanged.
			return new CertificateWrapper4(CertificateStructure2.fromBytes(this.readDecoded(factory)));
		} catch (IOException e) {
			throw new CryptoException(
					new StringBuilder().insert(0, FieldNames.decrypt("")).append(e.getMessage()).toString(),
					e);
		}
	}

}
