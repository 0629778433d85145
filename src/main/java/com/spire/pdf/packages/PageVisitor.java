package com.spire.pdf.packages;

/**
 * A visitor a component hands on: a page's content tree takes it with the default events (see
 * {@link ElementVisitor}), and a document keeps it as the licence information it was given,
 * which {@link LicenseUtil} finds no valid licence in. It also holds the way back to hidden
 * strings: they stay hidden, each method hands back the text it is given, as it is.
 */
public class PageVisitor extends ElementVisitor implements LicenseInfo {

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
