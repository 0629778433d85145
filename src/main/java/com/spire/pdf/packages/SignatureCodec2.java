/*
 * Encodes a signature pair r and s as an ASN.1 sequence of two integers and decodes such a
 * sequence back into the pair.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;

public class SignatureCodec2 implements SignatureEncoding {
	private SignatureCodec2() {}
    public SignatureCodec2(EncodingOptions options) {
		this();
	}

	@Override
	public byte[] encodeSignature(BigInteger r, BigInteger s) throws IOException {
		ObjectList objectList = new ObjectList();
		objectList.add(new IntegerValue(r));
		objectList.add(new IntegerValue(s));
        return new CachedSequence(objectList).getEncoded("");
	}

	@Override
	public BigInteger[] decodeSignature(byte[] data) throws IOException {
        // Casts the parsed object to a sequence and reads its first two elements as integers;
        // input that does not parse to a sequence fails with a ClassCastException.
        SequenceReader sequence = (SequenceReader) AsnObject.fromByteArray(data);
        return new BigInteger[] {
        		IntegerValue.getInstance(sequence.getObjectAt(0)).getValue(), IntegerValue.getInstance(sequence.getObjectAt(1)).getValue() };
	}

}
