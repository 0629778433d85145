package com.spire.pdf.packages;

/** Strings shared by the content classes. */
public final class SharedStrings {

    /**
     * The token whose first four characters are PdfContentProcessor's name prefix. Its value is hidden
     * in the code; this is the shortest neutral value that lets that prefix be taken (nothing reads it).
     */
    public static final String TOKEN = "    ";

    private SharedStrings() {
    }
}
