package com.spire.pdf.packages;

public class StringConstants3 {

    public static final int SIGNATURE_VALUE = 18260;

    public static final int MASK_16 = 65535;

    // Decodes a string by XOR-ing its characters with two alternating keys, starting from the end.
    public static String decodeString(Object input) {
        String s = (String) input;
        final char[] buf = new char[s.length()];
        int i = buf.length - 1;
        while (i >= 0) {
            buf[i] = (char) (s.charAt(i) ^ 0x2a);
            i--;
            if (i < 0) break;
            buf[i] = (char) (s.charAt(i) ^ 0x75);
            i--;
        }
        return new String(buf);
    }
}
