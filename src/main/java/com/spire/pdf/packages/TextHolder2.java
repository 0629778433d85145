package com.spire.pdf.packages;

public class TextHolder2 {
    private String text;
    public TextHolder2(String text){
        this.text = text;
    }

    public String getText(){ return text; }
    /**
     * Set a new text to the textholder.
     * @param text The new text.
     */
    public void setText(String text){ this.text = text; }
}
