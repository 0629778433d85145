package com.spire.pdf.packages;

/**
 * The settings of a run of text that a content description gives: its resources, text,
 * position, whether it shows, its weight, slant, spacing, alignment, indent, style and colour.
 */
public class TextRunSettings {
    private final PageResources resources = new PageResources();
    private String valueText;
    private double x;
    private boolean enabled = true;
    private boolean bold;
    private double italic;
    private double spacing;
    private int align;
    private int indent;
    private TextStyle style;
    private PdfColor color;

    public PageResources getResources() {
        return resources;
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setItalic(double italic) {
        this.italic = italic;
    }

    public void setSpacing(double spacing) {
        this.spacing = spacing;
    }

    public void setAlign(int align) {
        this.align = align;
    }

    public void setIndent(int indent) {
        this.indent = indent;
    }

    public void setStyle(TextStyle style) {
        this.style = style;
    }

    public void setColor(PdfColor color) {
        this.color = color;
    }
}
