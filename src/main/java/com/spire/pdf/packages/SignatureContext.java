/*
 * Carries an identifier, a parameter blob, a byte buffer and a password. createContext pairs the
 * parameters with a value derived from the password, getOutputStream wraps the buffer, and
 * toByteArray copies out the buffer's contents.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;

public final class SignatureContext implements DocumentContext2 {
	public final ObjectIdentifier2 key;
	public final KeyBlob paramSpec;
	public final ByteSink buffer;
	public final char[] password;

	/**
	 * The password array is stored by reference, so later changes made by the caller remain
	 * visible.
	 */
	public SignatureContext(ObjectIdentifier2 key, KeyBlob paramSpec, ByteSink buffer, char[] password) {
		this.key = key;
		this.paramSpec = paramSpec;
		this.buffer = buffer;
		this.password = password;
	}

	@Override
	public KeyParams2 createContext() {
		return new KeyParams2(this.getParams(), PbeDigestEngine.derive(this.password));
	}

	@Override
	public NameValuePair2 getParams() {
		return new NameValuePair2(this.key, this.paramSpec);
	}

	@Override
	public OutputStream getOutputStream() {
		return new MacAlgorithmOutputStream(this.buffer);
	}

	@Override
	public byte[] toByteArray() {
		// Sized from the buffer's current size, so it holds everything written so far.
		byte[] bytes = new byte[this.buffer.size()];
		this.buffer.copyTo(bytes, 0);
		return bytes;
	}
}
