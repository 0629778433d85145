/*
 * Tests whether two iterated elements connect, and decodes XOR-masked strings.
 */
package com.spire.pdf.packages;

public class PdfHelper {
    /**
     * Connected only if aligned, adjacent, and nothing in e lies within their combined bounds;
     * that search runs only after both checks pass.
     */
    public static boolean areConnected(BaseIterator a, BaseIterator b, WordGroupList e) {
        boolean connected = ElementRules.isAligned(a, b);
        connected &= ElementRules.isAdjacent(a, b);

        if (connected)
            connected &= !e.findWithin(PdfRectangle2.union(a.getBounds(), b.getBounds())).hasAny();

        return connected;
    }

    public static String decodeString(Object o) {
        String text = (String) o;
        char[] chars = new char[text.length()];
        // walks from the end, alternating between two XOR keys
        int index = chars.length - 1;
        // For length 3, indexes 2 and 0 use 0x34 and index 1 uses 0x09.
        while (index >= 0) {
            chars[index] = (char) (text.charAt(index) ^ 0x34);
            index -= 1;
            if (index < 0) {
                break;
            }

            chars[index] = (char) (text.charAt(index) ^ 0x09);
            index -= 1;
        }

        return new String(chars);
    }
}
