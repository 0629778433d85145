/*
 * Holds package relationship-type URI strings for core properties, the thumbnail and the
 * digital-signature parts, alongside a character decoder.
 */
package com.spire.pdf.packages;

public class OpcRelationshipTypes {
    public static final String CORE_PROPERTIES_TYPE = "http://schemas.openxmlformats.org/package/2006/relationships/meta data/core-properties";
    public static final String THUMBNAIL_TYPE = "http://schemas.openxmlformats.org/package/2006/relationships/meta data/thumbnail";
    public static final String SIGNATURE_TYPE = "http://schemas.openxmlformats.org/package/2006/relationships/digit al-signature/signature";
    public static final String SIGNATURE_ORIGIN_TYPE = "http://schemas.openxmlformats.org/package/2006/relationships/digit al-signature/origin";
    public static final String SIGNATURE_CERTIFICATE_TYPE = "http://schemas.openxmlformats.org/package/2006/relationships/digit al-signature/certificate";

    /**
     * Uses the same backward alternating XOR as KeyConverter.decodeText, but with 0x29 on the last
     * character and 0x1d on the one before it, repeating toward index 0. For a 2-char input, index
     * 1 is XOR-ed with 0x29 and index 0 with 0x1d.
     */
    public static String decodeText(Object o) {
        String text = (String) o;
        int len = text.length();
        char[] buf = new char[len];
        int i = len - 1;

        while (i >= 0) {
            buf[i] = (char) (text.charAt(i--) ^ 0x29);
            // Ends an odd-length input after its final character.
            if (i < 0) {
                break;
            }

            buf[i] = (char) (text.charAt(i--) ^ 0x1d);
        }

        return new String(buf);
    }
}
