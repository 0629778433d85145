/*
 * Builds a RevocationStatusResponse around an AuthorityKeyInfo that pairs the method index, held
 * as an Enumerated, with optional parameters.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class ObjectBuilder {

	public RevocationStatusResponse build(int methodIndex, Object value) throws PackageException3 {
		
		RevocationStatusResponse builder;
		// No parameters
		if(value == null) {
			builder = new RevocationStatusResponse(new AuthorityKeyInfo(new Enumerated(methodIndex), null));
		}
		// Wrap the encoded parameters
		else if(value instanceof SignatureInfoWrapper) {
			SignatureInfoWrapper asn1String = (SignatureInfoWrapper) value;
			ByteStream2 stream = null;
			try {
				// Parameters are re-read from the wrapper's bytes and tagged with
				// AlgorithmIds.ALGORITHM_ID. A read failure becomes a PackageException3 that keeps
				// the IOException as its cause.
				stream = new ByteStream2(asn1String.getBytes());
			}
			catch(IOException e) {
				throw new PackageException3(ImageDimensions.decodeString(""), e);
			}
			PairSequence7 asn1Prim = new PairSequence7(AlgorithmIds.ALGORITHM_ID, stream);
			
			builder = new RevocationStatusResponse(new AuthorityKeyInfo(new Enumerated(methodIndex), asn1Prim));
		}
		// Invalid value
		else {
			// Any value that is neither null nor a SignatureInfoWrapper is rejected.
			throw new PackageException3(FixedByteArrayOutputStream.decryptString(""));
		}
		
		return builder;
	}
	
	public static final int TYPE_NONE = 0;
	public static final int TYPE_NUMBER = 1;
	public static final int TYPE_STRING = 2;
	public static final int TYPE_ARRAY = 3;	
	public static final int TYPE_NAME = 5;
	public static final int TYPE_STREAM = 6;	
}
