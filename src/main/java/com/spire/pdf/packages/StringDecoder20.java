package com.spire.pdf.packages;

/**
 * StringDecoder utility for decoding obfuscated string literals.
 *
 */
public class StringDecoder20 {
    /**
     * Decode an obfuscated string, working from the last character backwards
     * and XOR-ing alternately with 0x60 and 0x14.
     *
     * @param obfuscated the obfuscated string as an Object (actually String)
     * @return the decoded plain text string
     */
    public static String decodeString(Object obfuscated) {
        String s = (String) obfuscated;
        int len = s.length();
        char[] result = new char[len];
        int i = len - 1;
        while (i >= 0) {
            result[i] = (char) (s.charAt(i) ^ 0x60);
            i--;
            if (i >= 0) {
                result[i] = (char) (s.charAt(i) ^ 0x14);
                i--;
            } else {
                break;
            }
        }
        return new String(result);
    }

	public static byte[] identity(byte[] b)
	{
		return b;
	}
}
