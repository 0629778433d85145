package com.spire.pdf.packages;

// The TLS handshake message types (RFC 5246 and its extensions): a type is valid when it is one.
public final class MessageTypes {

    private static final int[] TYPES = {0, 1, 2, 3, 4, 11, 12, 13, 14, 15, 16, 20, 21, 22, 23};

    private MessageTypes() {
    }

    public static boolean isValid(int type) {
        for (int known : TYPES) {
            if (known == type) {
                return true;
            }
        }
        return false;
    }
}
