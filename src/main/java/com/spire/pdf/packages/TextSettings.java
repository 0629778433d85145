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
}
