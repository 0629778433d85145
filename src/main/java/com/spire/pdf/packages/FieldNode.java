package com.spire.pdf.packages;

/**
 * A font of a word-processing font table: the font's name, its style as the qualifier that sets
 * it apart from other faces of the family, written as the attributes of its element.
 */
public class FieldNode implements AnnotationSource {
    private String name;
    private String qualifier;

    /** Takes the name and style of the font; a missing font leaves the node without a name. */
    public void initialize(FontMetadata font, Options2 layout, LayoutField layoutField) {
        if (font == null) {
            return;
        }
        this.name = font.getFontName();
        String style = font.getStyleName();
        this.qualifier = style == null || style.length() == 0 ? null : style;
    }

    public String getName() {
        return this.name;
    }

    public String getQualifier() {
        return this.qualifier;
    }

    @Override
    public Attribute2[] getAttributes() {
        return new Attribute2[] { new Attribute2("", this.name) };
    }
}
