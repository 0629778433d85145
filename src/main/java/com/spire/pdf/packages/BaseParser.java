package com.spire.pdf.packages;

/**
 * Base of the parsers that read settings and content from a keyword reader: the reader they
 * stand on (set when a parse begins) and the provider of the resources their values name.
 * The subclasses reach the reader as the field {@code reader} or {@code tokenReader}, or
 * through {@link #tokenReader()} and {@link #currentReader()}, which are all the same reader;
 * they skip what they do not read under several names, each skipping the element or token the
 * reader stands on.
 */
public abstract class BaseParser {
    private final ResourceProvider2 resourceProvider;
    protected TokenReader3 reader;
    protected TokenReader3 tokenReader;

    protected BaseParser(ResourceProvider2 resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    // ---- the reader

    /** Starts a parse on the given reader. */
    public void beginParse(TokenReader3 reader) {
        this.reader = reader;
        this.tokenReader = reader;
    }

    public void initParse(TokenReader3 reader) {
        beginParse(reader);
    }

    public void setReader(TokenReader3 reader) {
        beginParse(reader);
    }

    public TokenReader3 tokenReader() {
        return reader;
    }

    public TokenReader3 currentReader() {
        return reader;
    }

    // ---- the resources

    public ResourceProvider2 getResourceProvider() {
        return resourceProvider;
    }

    public ResourceProvider2 resourceProvider() {
        return resourceProvider;
    }

    public ResourceProvider2 getSource() {
        return resourceProvider;
    }

    public ResourceProvider2 getResources() {
        return resourceProvider;
    }

    // ---- skipping what is not read

    /** Skips the element or token the reader stands on, with its content. */
    public void skipUnknown() {
        reader.skip();
    }

    public void skipComment() {
        skipUnknown();
    }

    public void skipElement() {
        skipUnknown();
    }

    public void ignoreUnknown() {
        skipUnknown();
    }

    public void skipOperator() {
        skipUnknown();
    }

    public void skipOperand() {
        skipUnknown();
    }

    public void skipUnrecognized() {
        skipUnknown();
    }

    public void skipOther() {
        skipUnknown();
    }

    public void skipRemainder() {
        skipUnknown();
    }

    public void consumeToken() {
        skipUnknown();
    }
}
