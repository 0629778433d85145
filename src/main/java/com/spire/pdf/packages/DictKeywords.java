package com.spire.pdf.packages;

import java.util.EnumMap;
import java.util.Map;

/**
 * The attributes of one pending element of the HTML output, gathered before the element is
 * written, so that elements styled alike share one entry of the page's style cache. Two entries
 * with the same attributes match; an entry writes itself as a style rule for the class it is
 * cached under. The class also holds hidden strings of the library; they stay hidden, so each
 * one is handed back as it is.
 */
public class DictKeywords {

    private final Map<DictKey, String> attributes = new EnumMap<DictKey, String>(DictKey.class);

    /** Sets an attribute; a later value for the same attribute replaces the earlier one. */
    public void addAttribute(DictKey key, String value) {
        this.attributes.put(key, value);
    }

    /** Whether the other entry has the same attributes with the same values. */
    public boolean matches(DictKeywords other) {
        return other != null && this.attributes.equals(other.attributes);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DictKeywords && matches((DictKeywords) other);
    }

    @Override
    public int hashCode() {
        return this.attributes.hashCode();
    }

    /**
     * The style rule for the elements that the writer marks with the key (under the attribute
     * name it writes {@link HtmlAttribute#Key} as): each attribute as a declaration, in the order
     * of {@link DictKey}. The element's type and its own style text are declarations already,
     * and stand as they are.
     */
    public String formatEntry(String key) {
        String marker = new AttributeNames(HtmlAttribute.Key).getName();
        StringBuilder rule = new StringBuilder().append('[').append(marker).append("=\"").append(key)
                .append("\"] {");
        for (Map.Entry<DictKey, String> attribute : this.attributes.entrySet()) {
            String value = attribute.getValue();
            if (value == null || value.length() == 0) {
                continue;
            }
            String property = propertyName(attribute.getKey());
            if (property == null) {
                rule.append(value);
                if (!value.endsWith(";")) {
                    rule.append(';');
                }
            } else {
                rule.append(property).append(':').append(value).append(';');
            }
        }
        return rule.append("}\n").toString();
    }

    private static String propertyName(DictKey key) {
        switch (key) {
            case Left: return "left";
            case Top: return "top";
            case Width: return "width";
            case Height:
            case BoxHeight: return "height";
            case VerticalAlign: return "vertical-align";
            case FontFamily: return "font-family";
            case FontSize: return "font-size";
            case FontColor: return "color";
            case FontWeight: return "font-weight";
            case FontStyle: return "font-style";
            default: return null;
        }
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String decryptString(String value) {
        return value;
    }

    public static String unscramble(String value) {
        return value;
    }

    public static String xorDecode(String value) {
        return value;
    }
}
