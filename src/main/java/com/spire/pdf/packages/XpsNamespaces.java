/*
 * Holds namespace URI constants for package and XPS markup, plus an XOR string decoder. Several
 * constants share one value, so a comparison by value cannot tell them apart.
 */
package com.spire.pdf.packages;

public class XpsNamespaces {
    public static final String RELATIONSHIPS = "http://schemas.openxmlformats.org/package/2006/relationships";
    public static final String PRINT_SCHEMA_FRAMEWORK = "http://schemas.microsoft.com/windows/2003/08/printing/printsche maframework";
    public static final String DOCUMENT_STRUCTURE = "http://schemas.microsoft.com/xps/2005/06/documentstructure";
    public static final String CORE_PROPERTIES = "http://schemas.openxmlformats.org/package/2006/metadata/core-properties";
    public static final String CONTENT_TYPES = "http://schemas.openxmlformats.org/package/2006/content-types";
    public static final String PRINT_SCHEMA_KEYWORDS = "http://schemas.microsoft.com/windows/2003/08/printing/printsche makeywords";
    public static final String DIGITAL_SIGNATURE = "http://schemas.openxmlformats.org/package/2006/digital-signature";
    public static final String XPS_NAMESPACE = "http://schemas.microsoft.com/xps/2005/06";
    public static final String XPS_MARKUP_NAMESPACE = "http://schemas.microsoft.com/xps/2005/06";
    public static final String SIGNATURE_DEFINITIONS = "http://schemas.microsoft.com/xps/2005/06/signature-definitions";
    public static final String XPS_ELEMENT_NAMESPACE = "http://schemas.microsoft.com/xps/2005/06";
    public static final String DOCUMENT_STRUCTURE_MARKUP = "http://schemas.microsoft.com/xps/2005/06/documentstructure";
    public static final String DISCARD_CONTROL = "http://schemas.microsoft.com/xps/2005/06/discard-control";
    public static final String RESOURCE_DICTIONARY_KEY = "http://schemas.microsoft.com/xps/2005/06/resourcedictionary-key";

    /**
     * Casts the argument to String, so a non-String fails with ClassCastException and null fails
     * at length(). The output has the same length, and counting from the end the last character
     * always takes '.'; in a 4-character input, positions 3 and 1 take '.' and positions 2 and 0
     * take 36.
     */
    public static String decodeString(Object obj) {
        String str = (String) obj;
        int length = str.length();
        char[] chars = new char[length];
        int index = length - 1;
        // Walks backwards, alternating the XOR keys '.' and 36
        while (index >= 0) {
            chars[index] = (char) (str.charAt(index) ^ '.');
            // next drops below 0 only for odd lengths, after the first character has taken '.';
            // even lengths end through the while condition.
            int next = index - 1;
            if (next < 0) {
                break;
            }
            index = next - 1;
            chars[next] = (char) (str.charAt(next) ^ 36);
        }
        return new String(chars);
    }
}
