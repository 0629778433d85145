/*
 * Key specification that wraps one DomainParameterSpec, returned by getParams, and also offers a
 * static character-XOR string decoder.
 */
package com.spire.pdf.packages;

import java.security.spec.KeySpec;

public class ParamsKeySpec implements KeySpec {
    private DomainParameterSpec params;

    public ParamsKeySpec(DomainParameterSpec params) {
        this.params = params;
    }

    // Undoes the alternating XOR applied to the characters, walking from the end
    public static String decodeString(Object obj){
        String str = (String)obj;
        int length = str.length();
        char[] cArr = new char[length];
        length--;
        while (length >= 0) {
            // The last character, and every second one before it, is XORed with 'M', and the ones
            // between with '['; for length 3, indexes 2 and 0 take 'M' and index 1 takes '['.
            char charAt = str.charAt(length);
            int i = length - 1;
            cArr[length] = (char) (charAt ^ 'M');
            if (i >= 0) {
                length = i - 1;
                cArr[i] = (char) (str.charAt(i) ^ '[');
            } else {
                // An odd length returns here after index 0, while an even length leaves the loop
                // once the index drops below zero.
                return new String(cArr);
            }
        }

        return new String(cArr);
    }

    public DomainParameterSpec getParams() {
        return this.params;
    }

}
