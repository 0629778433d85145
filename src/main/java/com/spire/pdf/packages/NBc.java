package com.spire.pdf.packages;

// Appends text to a buffer when there is text to append.
public final class NBc {

    private NBc() {
    }

    public static StringBuilder appendIfNotNull(StringBuilder buffer, String text) {
        if (text != null) {
            buffer.append(text);
        }
        return buffer;
    }
}
