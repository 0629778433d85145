/*
 * Builds a type map over the two given classes and registers four named entries with the values 0
 * to 3, in order.
 */
package com.spire.pdf.packages;

public final class ClassPairMap3 extends TypeMapBase
{
	public ClassPairMap3(final Class type, final Class keyClass)
	{
		super(type, keyClass);
		this.addEntry(CertificateSigner.decodeXor(""), 0L);
		this.addEntry(Fraction2.decodeString(""), 1L);
		this.addEntry(CertificateSigner.decodeXor(""), 2L);
		this.addEntry(Fraction2.decodeString(""), 3L);
	}
}
