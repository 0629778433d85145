package com.spire.pdf.packages;

/**
 * The title a chart's layout node shows: its text, the style it is drawn with, and the point it
 * is anchored at when it has been placed by hand.
 */
public class NodeTitle {
    private DocumentTree content;
    private TextStyle extent = new TextStyle();
    private Point4 anchor;

    public DocumentTree getContent() {
        return content;
    }

    public void setContent(DocumentTree content) {
        this.content = content;
    }

    public TextStyle getExtent() {
        return extent;
    }

    public Point4 getAnchor() {
        return anchor;
    }
}
