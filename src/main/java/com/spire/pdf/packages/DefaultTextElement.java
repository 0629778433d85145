/*
 * A text element with no layout of its own: every layout and measuring call does nothing or
 * returns zero or null, and it only keeps a laid-out flag that callers set and read.
 */
package com.spire.pdf.packages;

public class DefaultTextElement extends TextElementBase
{
    private boolean laidOut;

    public DefaultTextElement(String text, ContentPosition font, ContentPosition format,
                               PageContentProcessor processor, PdfDictionary5 control, ElementGroup position,
                               double d1, double d2, GraphicsState8 value, ResolutionSettings settings)
    {
        super(text, font, format, processor, control, position, d1, d2, value, settings);
        // The flag starts false and only setLaidOut changes it.
        this.laidOut = false;
    }

    @Override public void layout() {}

    @Override public double measureExtent() { return 0.0; }

    /**
     * Callers get null here, so there is no layout info to use.
     */
    @Override public ContentOperator2 createLayoutInfo() { return null; }

    @Override public double measureWidth(int i, int size, boolean renderMode) { return 0.0; }

    public void setLaidOut(boolean b) { this.laidOut = b; }

    public boolean isLaidOut() { return laidOut; }
}
