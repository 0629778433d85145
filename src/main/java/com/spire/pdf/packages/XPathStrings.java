package com.spire.pdf.packages;

/** String comparison as XPath's = operator makes it: character by character, case counted. */
public final class XPathStrings {

    private XPathStrings() {
    }

    public static boolean areEqual(String left, String right) {
        return left == null ? right == null : left.equals(right);
    }
}
