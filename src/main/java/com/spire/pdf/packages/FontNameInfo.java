package com.spire.pdf.packages;

/**
 * The name of a font, as a font source gives it under its own name and under the name it is
 * embedded with.
 */
public class FontNameInfo {
    private final String name;

    public FontNameInfo(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
