/*
 * Declares an abstract two-string factory and provides a static transform that XORs characters
 * from the end, alternating between two constant keys.
 */
package com.spire.pdf.packages;

@Marker
public abstract class StringDecoder13
{
    public abstract RuntimeType2 createLicense(final String p0, final String p1);
    
    // Walks the string backwards, alternating the XOR key per character.
    public static String decodeString(final Object o) {
        final String s = (String)o;
        final int length = s.length();
        final char[] array = new char[length];
        // The last character always takes '<'; for length 3, indices 2, 1 and 0 use '<', 'K' and
        // '<'.
        int n = length - 1;
        while (n >= 0) {
            array[n] = (char)(s.charAt(n) ^ '<');
            if (--n < 0) {
                break;
            }
            array[n] = (char)(s.charAt(n) ^ 'K');
            --n;
        }
        return new String(array);
    }
}
