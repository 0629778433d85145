package com.spire.pdf.packages;

/**
 * A bodyless enhanced metafile record whose playing is given under the name serialize: the
 * subclass does its part, then calls this.
 */
public abstract class SerializerBase extends SimpleRecord {

    public void serialize(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        super.visit(processor, context, index);
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        serialize(processor, context, index);
    }
}
