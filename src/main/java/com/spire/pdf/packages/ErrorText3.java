package com.spire.pdf.packages;

import java.util.List;

/**
 * A file as its structure reader gives it: the document object it read, and its cross-reference
 * sections in the order they were read. The class also holds hidden strings of the library; they
 * stay hidden, so each one is handed back as it is.
 */
public class ErrorText3 {

    public final PdfStringFormat2 document;
    public final List sections;

    public ErrorText3(PdfStringFormat2 document, List sections) {
        this.document = document;
        this.sections = sections;
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
