/*
 * Holds a collection and a copy flag as CertStoreParameters, with a static string decoder beside
 * them. The one-argument constructor sets the flag to true.
 */
package com.spire.pdf.packages;

import java.security.cert.CertStoreParameters;
import java.util.Collection;

public class CollectionCertStoreParameters2 implements CertStoreParameters {
	private Collection collection;
	private boolean copy;

	public CollectionCertStoreParameters2(Collection collection) {
		this(collection, true);
	}

	public CollectionCertStoreParameters2(Collection collection, boolean copy) {
		this.collection = collection;
		this.copy = copy;
	}
	
	/**
	 * Walks from the last character backwards, XOR-ing characters alternately with 0x20 and 0x60.
	 * The last index always gets 0x20, so for a length-3 input indices 2, 1 and 0 use 0x20, 0x60
	 * and 0x20.
	 */
	public static String decodeString(Object encoded) {
		String s = (String) encoded;
		char[] out = new char[s.length()];
		int i = s.length() - 1;
		while (i >= 0) {
			out[i] = (char) (s.charAt(i) ^ 0x20);
			i--;
			if (i < 0)
				break;
			out[i] = (char) (s.charAt(i) ^ 0x60);
			i--;
		}
		return new String(out);
	}

	public Collection getCollection() {
		return collection;
	}

	@Override
	public Object clone() {
		return this;
	}

	public boolean isCopy() {
		return copy;
	}
}
