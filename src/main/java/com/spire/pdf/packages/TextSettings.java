/*
 * Holds mutable text styling for a PDF element: the text, font name and size, line spacing,
 * alignment and color, plus italic, bold, underline and strike flags. All of these are set through
 * plain setters with no validation. Strings start empty, numbers at zero and flags false, so a
 * fresh instance describes empty, unstyled text in a default PdfColor.
 */
package com.spire.pdf.packages;

public class TextSettings extends PdfElement2 {
    private String fontName = "";

    public float getLineSpacing(){
        return lineSpacing;
    }

    public boolean isItalic(){
        return italic;
    }

    public void setItalic(boolean italic){
        this.italic = italic;
    }

    public void setLineSpacing(float value) {
        lineSpacing = value;
    }

    private float lineSpacing = 0;

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    private int alignment = 0;

    public PdfColor getColor() {
        return color;
    }

    private PdfColor color = new PdfColor();

    public String getText(){
        return text;
    }

    private String text = "";

    public float getFontSize() {
        return fontSize;
    }

    /**
     * Any value, including null, is stored as is and returned by getColor.
     */
    public void setColor(PdfColor value) {
        color = value;
    }
    public void setText(String value){
        text = value;
    }
    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    private float fontSize = 0;

    private boolean italic = false;

    /**
     * Both objects are final and created once per instance, so every caller of getResources or
     * getNode gets the same object to fill in place.
     */
    private final PageResources resources = new PageResources();
    private final PdfNode node = new PdfNode();
    private boolean bold = false;
    private boolean underline = false;
    private boolean strike = false;

    /** The resources that the settings' text draws with, filled as they are read. */
    public PageResources getResources() {
        return resources;
    }

    /** The style node that the settings' text takes its box and rules from. */
    public PdfNode getNode() {
        return node;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public void setStrike(boolean strike) {
        this.strike = strike;
    }
}
