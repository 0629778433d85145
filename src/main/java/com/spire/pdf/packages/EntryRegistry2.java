/*
 * Wraps an OID string as ObjectIdentifier2 and records a name for it in the shared
 * AlgorithmNameRegistry, as a digest name or as a key algorithm.
 */
package com.spire.pdf.packages;

public class EntryRegistry2 {
	public static void addEntry(String oid, String name) {
		ObjectIdentifier2 identifier = new ObjectIdentifier2(oid);
		AlgorithmNameRegistry.INSTANCE.setDigestName(identifier, name);
	}

	public static void removeEntry(String oid, String name) {
		ObjectIdentifier2 identifier = new ObjectIdentifier2(oid);
		AlgorithmNameRegistry.INSTANCE.setKeyAlgorithm(identifier, name);
	}

}
