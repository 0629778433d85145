/*
 * An unchecked exception built on UnsupportedOperationException that also holds a static
 * string-unscrambling helper.
 */
package com.spire.pdf.packages;

public class DecodeException4 extends UnsupportedOperationException {
    private static final long serialVersionUID = 167183644944358563L;
    public DecodeException4() {
    }

    public DecodeException4(String message) {
        super(message);
    }

    // XORs the characters alternately with 0x24 and 0x55, starting from the last one.
    public static String decodeString(Object obj) {
        String str = ((String) obj);
        int length = str.length();
        char[] cArr = new char[length];

        // Each pass handles two characters from the end. For length 3, index 2 gets 0x24, index 1
        // gets 0x55 and index 0 gets 0x24, and the break ends the loop once index 0 is done on odd
        // lengths.
        int index = length - 1;
        while (index >= 0) {
            char c = str.charAt(index);
            int next = index - 1;
            cArr[index] = (char) (c ^ 0x24);
            if (next < 0) {
                break;
            }
            index = next - 1;
            cArr[next] = (char) (str.charAt(next) ^ 0x55);
        }
        return new String(cArr);
    }
}
