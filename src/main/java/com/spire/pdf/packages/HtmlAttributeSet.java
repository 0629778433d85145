package com.spire.pdf.packages;

/**
 * A named style of the HTML output: its name, the tag or value it applies
 * to, and the style text the output writes for it.
 */
public class HtmlAttributeSet {

    private String name;
    private String value;
    private String style;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
