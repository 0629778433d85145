/*
 * Carries a digest name as an AlgorithmParameterSpec, defaulting to SHA256 when built with no
 * argument, and adds a static helper that XORs each character of a string into a new string.
 */
package com.spire.pdf.packages;

import java.security.spec.AlgorithmParameterSpec;

public class DigestParameterSpec
    implements AlgorithmParameterSpec
{
    private String     digestName;
    
    public static final String DEFAULT_DIGEST = "SHA256";

    public String getDigestName()
    {
        return digestName;
    }

    public DigestParameterSpec(String digestName)
    {
        this.digestName = digestName;
    }

    public DigestParameterSpec()
    {
        this(DEFAULT_DIGEST);
    }
    
    public static java.lang.String decodeText(java.lang.Object text1) {
		java.lang.String value = (java.lang.String)text1;
		int count = value.length();

		char[] characters = new char[count];

		// characters are XOR-ed alternately with two keys, starting from the end
		for (int z = count - 1; z >= 0; z--) {
			characters[z] = (char)(value.charAt(z) ^ 0x18);

			// The second decrement makes the keys alternate by position from the end: for length
			// 3, index 2 uses 0x18, index 1 uses 0x21 and index 0 uses 0x18, and then the break
			// ends an odd-length run.
			z--;

			if (z < 0) {
				break;
			}

			characters[z] = (char)(value.charAt(z) ^ 0x21);
		}

		return new java.lang.String(characters);
	}
}
