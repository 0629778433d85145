package com.spire.pdf.packages;

public class NestedIllegalStateException extends IllegalStateException {
    private Throwable cause;

    public NestedIllegalStateException(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    // XOR-decodes the string from its end with two alternating keys.
    public static String decodeText(Object value) {
        String encoded = (String) value;
        int length = encoded.length();
        char[] chars = new char[length];
        int i = length - 1;
        while (i >= 0) {
            char c = encoded.charAt(i);
            int k = i - 1;

            chars[i] = (char) (c ^ 0x43);
            if (k < 0) {
                break;
            }
            i = k - 1;
            chars[k] = (char) (encoded.charAt(k) ^ 0x30);
        }
        return new String(chars);
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }
}
