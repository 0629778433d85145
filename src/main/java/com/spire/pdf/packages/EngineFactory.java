/*
 * Abstract source of IpAddress2 engines that subclasses supply through createEngine(), plus a
 * static string helper.
 */
package com.spire.pdf.packages;

public abstract class EngineFactory {

    public abstract IpAddress2 createEngine();

    // XOR-decodes the string from its end with two alternating keys.
    public static String decodeText(Object value) {
        String encoded = (String) value;
        int length = encoded.length();
        char[] chars = new char[length];
        int i = length - 1;
        while (i >= 0) {
            char c = encoded.charAt(i);
            int k = i - 1;

            // The last character and every second one before it take 0x50, the rest 0x1C; for
            // length 4, indices 3 and 1 use 0x50 and indices 2 and 0 use 0x1C.
            chars[i] = (char) (c ^ 0x50);
            if (k < 0) {
                break;
            }
            i = k - 1;
            chars[k] = (char) (encoded.charAt(k) ^ 0x1C);
        }
        return new String(chars);
    }
}
