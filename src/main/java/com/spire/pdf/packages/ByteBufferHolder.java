package com.spire.pdf.packages;

/**
 * Holds two public byte arrays and a marker byte, together with two static string helpers.
 */
public class ByteBufferHolder {

    public byte[] primaryBytes;
    public byte[] secondaryBytes;
    public byte marker;

    public static String decryptString(Object enc) {
        String s = (String)enc;
        char[] decrypted = new char[s.length()];

        // Walks the string from its last character backwards and XORs the characters alternately
        // with two fixed values, so which value a character gets depends on its distance from the
        // end.
        for (int i = s.length() - 1; i >= 0; --i) {
            decrypted[i] = (char) (s.charAt(i) ^ 92);
            --i;
            if (i < 0) {
                break;
            }

            decrypted[i] = (char) (s.charAt(i) ^ 37);
        }

        return new String(decrypted);
    }

    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String decode(String value) {
        return value;
    }
}
