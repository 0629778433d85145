package com.spire.pdf.packages;

import java.io.OutputStream;

public class CipherSpec implements EncryptedStream2 {
	public final Messages22 messages;
	public final AlgorithmParams params;
	public final char[] password;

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
