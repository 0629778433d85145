/*
 * Keeps a ClassPathResources reference for its getter, and offers a static routine that rebuilds
 * an encoded string character by character.
 */
package com.spire.pdf.packages;

public class ContextHolder2 {
    private ClassPathResources context;

    public ContextHolder2(ClassPathResources context) {
        this.context = context;
    }

    public static String decode(Object obj) {
        String encodedString = (String) obj;
        int size = encodedString.length();
        char[] chars = new char[size];

        // Works backwards in pairs: the character at i is XORed with 2 and the one at i-1 with 5.
        for(int i = size - 1; i >= 0; --i) {
            chars[i] = (char)(encodedString.charAt(i) ^ 2);
            --i;
            if (i < 0) {
                break;
            }

            chars[i] = (char)(encodedString.charAt(i) ^ 5);
        }


        return new String(chars);
    }

    public ClassPathResources getContext() {
        return context;
    }
}
