package com.spire.pdf.packages;

// Appends text to a buffer when there is text to append (BuilderUtil does the work).
public final class NBc {

    private NBc() {
    }

    public static StringBuilder appendIfNotNull(StringBuilder buffer, String text) {
        return BuilderUtil.appendIfNotNull(buffer, text);
    }
}
