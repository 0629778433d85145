package com.spire.pdf.packages;

/**
 * A font asked for by name, style flags (bold 1, italic 2) and size in
 * points, as a drawing state records it.
 */
public class FontSpec {
    private String name;
    private int style;
    private int size;

    public FontSpec() {
    }

    public FontSpec(String name, int style, int size) {
        this.name = name;
        this.style = style;
        this.size = size;
    }

    public void setName(String name) {
        this.name = name;
    }
}
