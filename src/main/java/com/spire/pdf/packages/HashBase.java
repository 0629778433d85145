/*
 * Base for hash algorithms that report a 128-bit hash size. Its factories look an implementation
 * up by name and fall back to DefaultHash when the lookup finds nothing.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;

public abstract class HashBase extends HashAlgorithm
{

	public HashBase() {
		HashSizeValue = 128;
	}

	public static HashBase createByName(String hashName)
	{
		Object algo = AlgorithmOids2.lookup(hashName);
		if(algo == null) {
			algo = new DefaultHash();
		}
		return (HashBase) algo;
	}


	public static HashBase createDefault()
	{
		return createByName(NameDecoderB.decode(""));
	}
}
