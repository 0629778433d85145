package com.spire.pdf.packages;

/**
 * What the PCL XL page writers share while they write a page: the stream they write to, the
 * graphics state writer that sets the brush and the pen, and the fonts named so far.
 */
public class PclWriterContext {
    private final ContentStreamWriter3 output;
    private final ContentWriter2 graphicsState;
    private final PclFontCache fontCache = new PclFontCache();

    public PclWriterContext(ContentStreamWriter3 output) {
        this.output = output;
        this.graphicsState = new ContentWriter2(this);
    }

    public ContentStreamWriter3 getOutput() {
        return output;
    }

    public ContentStreamWriter3 getWriter() {
        return output;
    }

    public ContentStreamWriter3 getContentStream() {
        return output;
    }

    public ContentWriter2 getGraphicsState() {
        return graphicsState;
    }

    public PclFontCache getFontCache() {
        return fontCache;
    }
}
