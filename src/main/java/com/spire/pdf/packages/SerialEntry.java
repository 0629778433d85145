/*
 * Entry that carries a point and, when visited, sets the visitor's stroke offset to that point
 * before the inherited visit runs.
 */
package com.spire.pdf.packages;

public final class SerialEntry extends EightByteRecord 
{
    public SerialEntry() { }

    /**
     * Stores the coordinates as a new point in the inherited value field.
     */
    public SerialEntry(int x, int y) 
    {
        this.value = new Point7(x,y);
    }
    
    /**
     * Reports 10 whatever point the entry holds.
     */
    public int available() { return 10; }
    
    public void visit(PdfContentProcessor visitor, ContentContext context, int lineCap) throws PdfException9 
    {
        visitor.setStrokeOffset(new Vertex(value.x, value.y));
        super.visit(visitor, context, lineCap);
    }
}
