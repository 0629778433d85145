/*
 * Adapts an ObjectStreamReader to the stream-parser interface: objects are read one at a time, or
 * all remaining content is drained into an Asn1Integer3; toASN1Primitive rethrows an IOException
 * unchecked, keeping only its message.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class StreamPrimitiveAdapter implements ASN1StreamParser {
	private ObjectStreamReader source;

	public StreamPrimitiveAdapter(ObjectStreamReader stream) {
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
		return new Asn1Integer3(this.source.readAll());
	}
}
