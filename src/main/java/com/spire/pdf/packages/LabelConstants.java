/*
 * Holds a copy of a non-identity AffineMatrix3, or nothing when the matrix is the identity, and
 * also supplies a string decoder. getPath returns a fresh copy of the kept matrix or a new default
 * matrix, and isEmpty reports whether no matrix was kept.
 */
package com.spire.pdf.packages;

import java.io.Serializable;

public final class LabelConstants implements Serializable {
	private static final long SERIAL_VERSION = 3356247357827709530L;
	private AffineMatrix3 path;
	public LabelConstants(AffineMatrix3 clipTransform) {
		if (clipTransform == null)
			throw new IllegalArgumentException(ErrorMessages8.translate(LiteralPool.decodeString("")));
		if (!clipTransform.isIdentity())
			path = new AffineMatrix3(clipTransform);
	}

	// XOR-decodes from the end, alternating two keys
	public static String decodeString(Object obj){
		char[] chars = ((String) obj).toCharArray();
		for(int i = chars.length -1; i >= 0;) {
			chars[i] ^= 0x33;
			i--;
			// For an odd length, the loop stops here after applying only the first key to index 0.
			if(i < 0)
				break;
			chars[i] ^= 0x3e;
			i--;
		}
		return new String(chars);
	}
	
	public AffineMatrix3 getPath() {
		return path != null ? new AffineMatrix3(path) : new AffineMatrix3();
	}

	public boolean isEmpty() {
		return path == null;
	}
}
