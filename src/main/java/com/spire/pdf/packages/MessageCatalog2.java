package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

// Holds hidden strings of the library, which stay hidden, so each one is handed back as it is;
// and reads a font's data whole as bytes.
public class MessageCatalog2 {

    public static String decodeString(String value) {
        return value;
    }

    public static String getMessage(String value) {
        return value;
    }

    public static byte[] toBytes(Object data) {
        if (data instanceof byte[]) {
            return (byte[]) data;
        }
        try {
            return ((InputStream) data).readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
