package com.spire.pdf.packages;

/**
 * The document's default fonts in a word-processing font table: the names of the fonts that the
 * caption, series and property fields use, written as the attributes of their element.
 */
public class FieldEntries implements AnnotationSource {
    private String caption;
    private String series;
    private String property;

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    @Override
    public Attribute2[] getAttributes() {
        java.util.ArrayList<Attribute2> list = new java.util.ArrayList<Attribute2>();
        String[] names = { caption, series, property };
        for (int i = 0; i < names.length; i++) {
            if (names[i] != null) {
                list.add(new Attribute2("", names[i]));
            }
        }
        return list.toArray(new Attribute2[0]);
    }
}
