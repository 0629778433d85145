/*
 * Holds a GraphicsState4 reference, open both as a public field and through getWrapped, and offers
 * two static string helpers.
 */
package com.spire.pdf.packages;

public final class DecodingWrapper {

    public GraphicsState4 wrapped;

    public GraphicsState4 getWrapped() {
        return wrapped;
    }

    public DecodingWrapper(GraphicsState4 wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Works from the last character backward, XORing it with 21 and the one before it with 76,
     * alternating so the pattern is anchored at the string's end.
     */
    public static String decodeString(Object str){
        String strs = (String)str;
        int size = strs.length();
        char[] tempCharArr = new char[size];
        int i = size-1;
        while(i >= 0){
            char a = strs.charAt(i);
            tempCharArr[i--] = (char) (a ^ (char)21);
            if(i < 0){
                break;
            }
            char b = strs.charAt(i);
            tempCharArr[i--] = (char) (b ^ (char)76);
        }
        return new String(tempCharArr);
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decryptString(String value) {
        return value;
    }
}
