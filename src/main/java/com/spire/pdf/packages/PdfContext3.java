package com.spire.pdf.packages;

/**
 * The {@link PdfContext3} class holds an {@link AlgorithmPair2} and a {@link PrivateKeyInfo2}.
 *
 */
public class PdfContext3 {
	
	public PdfContext3(AlgorithmPair2 transformEngine, PrivateKeyInfo2 keyStore) {
		
		primary = transformEngine;
		secondary = keyStore;
	}

    /**
     * Decodes an obfuscated string.
     * @param encryptedData encoded string
     * @return decoded string.
     */
    public static String decrypt(Object encryptedData)
    {
        String input = (String)encryptedData;
        int len = input.length();

        // -- Output buffer.
        char[] result = new char[len];

        // -- Decode input to form the output data.
        for (int i = len - 1; i >= 0; i--)
        {
            // -- The algorithm uses two keys.

            result[i] = (char)(input.charAt(i) ^ 3);
            i--;
            if (i >= 0)

                // -- This method uses key = 49.
                result[i] = (char)(input.charAt(i) ^ 49);
        }

        // -- Return the decoded string.
        return new String(result);
    }

    /**
     * Gets private key.
     * @return private key.
     */
    public PrivateKeyInfo2 getSecondary() {
        return secondary;
    }

    /**
     * Gets transform pair.
     * @return transform pair.
     */
    public AlgorithmPair2 getPrimary() {
        return primary;
    }

    private final AlgorithmPair2 primary;
    private final PrivateKeyInfo2 secondary;
}
