package com.spire.pdf.packages;

public final class TaggedContent extends ArrayRecord2 {
    public TaggedContent()
    {
        super();
    }
    public TaggedContent(Point7[] points)
    {
        super(points);
    }

    @Override
    public int getPosition() {
        return 0x0324;
    }

    /**
     * Hands the entries to the processor, then runs the base processing.
     */
    @Override
    public void process(PdfContentProcessor memory, ContentContext words, int type) throws PdfException9
    {
        memory.addSinglePolyline(entries);
        super.process(memory, words, type);
    }
}
