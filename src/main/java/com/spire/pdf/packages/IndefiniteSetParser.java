package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Reads a SET of indefinite length (BER) from the stream: its elements one by one, or the whole
 * set at once.
 */
public class IndefiniteSetParser implements ASN1StreamParser {
	private final ObjectStreamReader source;

	public IndefiniteSetParser(ObjectStreamReader stream) {
		this.source = stream;
	}

	@Override
	public Asn1Encodable readObject() throws IOException {
		return this.source.readObject();
	}

	@Override
	public AsnObject toASN1Primitive() {
		try {
			return buildPrimitive();
		} catch (IOException e) {
			throw new IllegalStateException(e.getMessage());
		}
	}

	@Override
	public AsnObject buildPrimitive() throws IOException {
		return new BerIndefiniteSequence(this.source.readAll());
	}
}
