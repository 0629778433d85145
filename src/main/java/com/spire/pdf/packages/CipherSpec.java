package com.spire.pdf.packages;

import java.io.OutputStream;

/**
 * A password-based content encryptor; under the same name stands the digest of an RSA signature
 * service (DefaultCipherProvider2, made without a password): MD5, as PdfNameTable2.DEFAULT_ENTRY names it.
 */
public class CipherSpec extends EncodingTable4 implements EncryptedStream2 {
	public final Messages22 messages;
	public final AlgorithmParams params;
	public final char[] password;

	public CipherSpec() {
		this(null, null, null);
	}

	public CipherSpec(Messages22 messages, AlgorithmParams params,
			char[] password) {
		this.messages = messages;
		this.params = params;
		this.password = password;
	}

	@Override
	public KeyParams2 createKeyParams() {
		AlgorithmIdentifier2 algorithmIdentifier = new AlgorithmIdentifier2(
				Messages22.getOid(messages), params);

		byte[] derived = PbeDigestEngine.derive(password);
		return new KeyParams2(algorithmIdentifier, derived);
	}

	@Override
	public OutputStream wrapOutput(OutputStream rawStream) {
		OutputStream cipherOut = new EncryptingOutputStream(rawStream,
				Messages22.getCipherEngine(messages));
		return cipherOut;
	}

	@Override
	public AlgorithmIdentifier2 algorithmId() {
		return new AlgorithmIdentifier2(Messages22.getOid(messages), params);
	}
}
