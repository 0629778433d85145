/*
 * Represents an X.500 distinguished name as a Principal, and each constructor hands its input to
 * Asn1Holder2. The byte-array form first parses the bytes as one ASN.1 sequence, and getName and
 * getEncoded expose the name in the Principal style.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.Principal;
import java.util.Hashtable;
import java.util.Vector;

public class DistinguishedName2 extends Asn1Holder2 implements Principal {
	public DistinguishedName2(DistinguishedName value) {
		super((SequenceReader) value.toAsn1Object());
	}

	public DistinguishedName2(Asn1Holder2 holder) {
		super((SequenceReader) holder.toAsn1Object());
	}

	public DistinguishedName2(String dirName) {
		super(dirName);
	}

	public DistinguishedName2(Hashtable attributes) {
		super(attributes);
	}

	public DistinguishedName2(Vector ordering, Hashtable attribtues) {
		super(ordering, attribtues);
	}

	public DistinguishedName2(Vector oids, Vector values) {
		super(oids, values);
	}

	public DistinguishedName2(boolean reverse, String dirName) {
		super(reverse, dirName);
	}

	public DistinguishedName2(boolean useOIDForOrder, Hashtable attribtues,
			String dirName) {
		super(useOIDForOrder, attribtues, dirName);
	}

	public DistinguishedName2(byte[] X500Value) throws IOException {
		super(parseName(new ParserStream(X500Value)));
	}

	private static SequenceReader parseName(ParserStream stream)
			throws IOException {
		// A read object that is not a sequence surfaces as an IllegalArgumentException. It is
		// turned into an IOException so that the constructor declares only one failure type.
		try {
			return SequenceReader.getInstance(stream.readObject());
		} catch (IllegalArgumentException e) {
			throw new IOException(StringDecoder5.decodeString("") + e);
		}
	}

	@Override
	public byte[] getEncoded() {
		// The IOException from the encoder is rethrown unchecked, so callers of this method need
		// not handle it.
		try {
			return getEncoded("");
		} catch (IOException e) {
			throw new RuntimeException(e.toString());
		}
	}

	@Override
	public String getName() {
		return toString();
	}
}
