package com.spire.pdf.packages;

/**
 * A style of the cells of an extracted table: the colour of their borders,
 * under the number the written style sheet gives it. Two styles are the same
 * when their colours are; the numbers are handed out in turn from nextId.
 */
public class KStyle {

    /** The number the next new style takes. */
    public static int nextId;

    private int id;
    private PdfColor color;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public PdfColor getColor() {
        return color;
    }

    public void setColor(PdfColor color) {
        this.color = color;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof KStyle)) {
            return false;
        }
        PdfColor other = ((KStyle) obj).color;
        return color == null ? other == null : color.equals(other);
    }

    @Override
    public int hashCode() {
        return color == null ? 0 : color.hashCode();
    }
}
