package com.spire.pdf.packages;

import java.util.Locale;

/**
 * A font as a system asks for one: its family name, its style flags (bold 1,
 * italic 2) and its size in whole points.
 */
public class FontKey2 {
    private final String name;
    private final int style;
    private final int size;

    public FontKey2(String name, int style, int size) {
        this.name = name;
        this.style = style;
        this.size = size;
    }

    public String getName() {
        return this.name;
    }

    public String getFamilyName() {
        return this.name;
    }

    /** The name shown to the user; fonts here carry one name for every locale. */
    public String getDisplayName(Locale locale) {
        return this.name;
    }

    public int getStyle() {
        return this.style;
    }

    public int getStyleFlags() {
        return this.style;
    }

    public int getSize() {
        return this.size;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FontKey2)) {
            return false;
        }
        FontKey2 other = (FontKey2) obj;
        return this.style == other.style && this.size == other.size
                && (this.name == null ? other.name == null : this.name.equals(other.name));
    }

    @Override
    public int hashCode() {
        return ((this.name == null ? 0 : this.name.hashCode()) * 31 + this.style) * 31 + this.size;
    }
}
