package com.spire.pdf.packages;

/**
 * Base of the metafile filters that turn a metafile's bytes into a content group: create
 * picks the filter for the input's format, decodeStream runs it, and each filter reads
 * its records in createContentGroup.
 */
public abstract class BaseStreamFilter {
    private final ParserInput context;
    protected final ReverseLookupTable2 info;

    protected BaseStreamFilter(ParserInput context, ReverseLookupTable2 info) {
        this.context = context;
        this.info = info;
    }

    /** The filter for the metafile in data: the WMF filter for a Windows metafile, else the EMF one. */
    public static BaseStreamFilter create(byte[] data, ReverseLookupTable2 info) {
        ParserInput input = new ParserInput(data);
        if (input.isInlineImage() || input.isShadingPattern()) {
            return new ChainedStreamFilter(input, info);
        }
        return new ArticleRenderer(input, info);
    }

    /** Reads the metafile's records into a content group of the given size. */
    public abstract PdfContentNode createContentGroup(SizeVector size, FilterOptions options);

    /** Decodes the metafile into a content group of the given size. */
    public PdfContentNode decodeStream(SizeVector size, FilterOptions options) {
        return createContentGroup(size, options);
    }

    public ParserInput getContext() {
        return context;
    }
}
