package com.spire.pdf.packages;

/**
 * The entry of a font that a font source holds: its family and style names, the kind of font
 * program it is, and the parts its data comes in (one stream, or tagged streams such as the
 * program and the metrics of a Type 1 font). The fonts are opened from it.
 */
public class FontEntry3 {
    private final String family;
    private final String style;
    private final ElementType4 type;
    private final DataProvider[] parts;

    /**
     * An entry of the given names; a name's text is the name it gives in the default language.
     */
    public FontEntry3(Object familyNames, Object styleNames, ElementType4 type, DataProvider... parts) {
        this.family = familyNames != null ? familyNames.toString() : null;
        this.style = styleNames != null ? styleNames.toString() : null;
        this.type = type;
        this.parts = parts;
    }

    public FontEntry3(Object familyNames, Object styleNames, ElementType4 type, DataSource source) {
        this(familyNames, styleNames, type, new DataSourceContext(source));
    }

    /** An entry whose names are read when the font is opened. */
    public FontEntry3(ElementType4 type, DataProvider... parts) {
        this(null, null, type, parts);
    }

    public FontEntry3(ElementType4 type, DataSource source) {
        this(null, null, type, new DataSourceContext(source));
    }

    public ElementType4 getType() {
        return this.type;
    }

    public ElementType4 getElementType() {
        return this.type;
    }

    public String getFamily() {
        return this.family;
    }

    public String getFamilyName() {
        return this.family;
    }

    public String getName() {
        return this.family;
    }

    public String getStyle() {
        return this.style;
    }

    /** The family name with the style, as the full name of the font; a regular style is not named. */
    public String getFullName() {
        if (this.style == null || this.style.length() == 0 || "Regular".equalsIgnoreCase(this.style)) {
            return this.family;
        }
        return this.family + " " + this.style;
    }

    public DataProvider[] getParts() {
        return this.parts;
    }

    public DataProvider[] getSources() {
        return this.parts;
    }

    public DataProvider[] getEntries() {
        return this.parts;
    }
}
