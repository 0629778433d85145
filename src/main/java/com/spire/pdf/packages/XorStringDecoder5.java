/*
 * Pairs a static XOR character decoder with abstract stream-state accessors for subclasses.
 */
package com.spire.pdf.packages;

public abstract class XorStringDecoder5 {
    public static String decodeXor(Object s) {
        // Throws ClassCastException when s is not a String.
        String value = (String) s;
        int len = value.length();
        char[] newArr = new char[len];
        // The last position always takes key 0x40, so index 0 gets 0x40 for odd lengths and 0x56
        // for even ones.
        int i = len - 1;
        // walks from the end, alternating the XOR key between 0x40 and 0x56
        while (i >= 0) {
            char evenChar = value.charAt(i);
            newArr[i--] = (char) (evenChar ^ 0x40);
            if (i < 0)
                break;
            char oddChar = value.charAt(i);
            newArr[i--] = (char) (oddChar ^ 0x56);
        }
        return new String(newArr);
    }

	public abstract boolean isClosed();

	public abstract ResourcePair getStream();
	
	public abstract GraphicsCanvas2 getHeader();

	public abstract boolean isReady();
	
	public abstract void flush();
}
