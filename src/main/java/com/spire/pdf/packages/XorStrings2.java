package com.spire.pdf.packages;

public class XorStrings2
{
    private XorStrings2() {}

    public static String xorDecode(Object input) {
        int a = 19;
        int b = 64;
        String text = (String) input;
        char[] tempCharArray = new char[text.length()];
        // characters are processed in pairs from the end, alternating between the two keys
        for (int i = tempCharArray.length - 1; i >= 0; i--) {
            tempCharArray[i] = (char) (text.charAt(i) ^ a);
            if (--i < 0)
                break;
            tempCharArray[i] = (char) (text.charAt(i) ^ b);
        }
        String tmp_res = new String(tempCharArray);
        return tmp_res;
    }

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String decode(String text) {
        return text;
    }
}
