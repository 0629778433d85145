/*
 * Wraps a short version code and checks it with VersionRules.isSupported both in the constructor
 * and when reading it from a stream. writeTo writes the code back with CryptoFactory.writeShort.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FormatVersion {
	public short value;

	public FormatVersion(short value) {
		if (!VersionRules.isSupported(value))
			throw new IllegalArgumentException(PdfObjectReader3.decodeString(""));

		this.value = value;
	}

	public static FormatVersion readFrom(InputStream in) throws IOException {
		short value = CryptoFactory.readShort(in);
		// An unsupported value read from a stream fails here with CodedIoException code 47. It
		// never reaches the constructor's IllegalArgumentException.
		if (!VersionRules.isSupported(value))
			throw new CodedIoException((short) 47);

		return new FormatVersion(value);
	}

	public void writeTo(OutputStream out) throws IOException {
		CryptoFactory.writeShort(value, out);
	}

	public short getCode() {
		return this.value;
	}
}
