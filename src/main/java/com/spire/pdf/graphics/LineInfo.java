package com.spire.pdf.graphics;

import java.util.EnumSet;

// A line of text as the string layouter laid it out: its text, its width and what ends it.
public class LineInfo {

    private String text;
    private float width;
    private EnumSet<LineType> lineType;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public EnumSet<LineType> getLineType() {
        return lineType;
    }

    public void setLineType(EnumSet<LineType> lineType) {
        this.lineType = lineType;
    }
}
