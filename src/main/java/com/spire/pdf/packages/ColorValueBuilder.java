/*
 * Builds a text fragment from up to five attributes of the wrapped node. Each non-empty attribute
 * is formatted into one StringBuilder in a fixed order, and the joined text is returned. The
 * result is empty when none of the attributes is set.
 */
package com.spire.pdf.packages;

public class ColorValueBuilder extends BaseBuilder {
    public ColorValueBuilder(DocumentNode2 node) {
        super(node);
    }

    @Override
    public String build() {
        StringBuilder sb = new StringBuilder();

        // The first attribute is appended as it is, with no parsing.
        String sc = node.getAttributeValue2("");
        if (!StringUtils2.isNullOrEmpty(sc)) {
            StrBuilder.appendFormatTo(sb, FieldNameDecoder.decodeString(""), sc);
        }

        String gray = node.getAttributeValue2(XpsNamespaces.decodeString(""));
        if (!StringUtils2.isNullOrEmpty(gray)) {
            int[] g = new int[1];
            // A gray value that does not parse as an integer falls back to 1, so "40" gives 40 and
            // "4x" gives 1.
            boolean result = !IntegerHelper.tryParseInt(gray, g);
            int grayValue = result ? 1 : g[0];

            StrBuilder.appendFormatTo(sb, FieldNameDecoder.decodeString(""), grayValue);
        }

        String rgb = node.getAttributeValue2(XpsNamespaces.decodeString(""));
        if (!StringUtils2.isNullOrEmpty(rgb)) {
            // Prefix the value only when it is a 3- or 6-digit hex string
            if (rgb.length() == 3 || rgb.length() == 6) {
                // flag stays true only if every character is a hex digit. The scan stops at the
                // first other character, so "0f0" passes and "0g0" does not.
                boolean flag = true;
                int i = 0;
                while (i < rgb.length()) {
                    char c = rgb.charAt(i);
                    if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F')) {
                        i++;
                    } else {
                        flag = false;
                        break;
                    }
                }
                if (flag) {
                    rgb = "" + rgb;
                }
            }
            StrBuilder.appendFormatTo(sb, FieldNameDecoder.decodeString(""), rgb);
        }

        String profile = node.getAttributeValue2(XpsNamespaces.decodeString(""));
        if (!StringUtils2.isNullOrEmpty(profile)) {
            // A non-empty profile adds two formatted pieces, the second with an empty argument.
            StrBuilder.appendFormatTo(sb, FieldNameDecoder.decodeString(""), profile);
            StrBuilder.appendFormatTo(sb, XpsNamespaces.decodeString(""), "");
        }

        String colorScheme = node.getAttributeValue2(FieldNameDecoder.decodeString(""));
        if (!StringUtils2.isNullOrEmpty(colorScheme) && ("".equals(colorScheme.toLowerCase())))
            StrBuilder.appendFormatTo(sb, XpsNamespaces.decodeString(""));

        return sb.toString();
    }
}
