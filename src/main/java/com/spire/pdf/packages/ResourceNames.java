package com.spire.pdf.packages;

/**
 * PDF names of a page's resource categories and entries (ISO 32000-1, 7.8.3 and 8.4.5).
 */
public enum ResourceNames {
    COLOR_SPACE("ColorSpace"),
    SHADING("Shading"),
    PATTERN("Pattern"),
    X_OBJECT("XObject"),
    MITER("ML"),
    IMAGE("Image");

    private final String name;

    ResourceNames(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
