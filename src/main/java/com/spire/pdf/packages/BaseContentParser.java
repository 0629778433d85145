package com.spire.pdf.packages;

/**
 * Base of the metafile record parsers: holds the parser input, the lookup table that
 * collects the parse's flags and events, and the size the content is read into.
 * process runs one parse through decode and releases the parser afterwards.
 */
public abstract class BaseContentParser implements StreamObject {
    private ParserInput input;
    private ReverseLookupTable2 info;
    private SizeVector length;
    private boolean stopped;
    private byte[] data;

    protected BaseContentParser(ParserInput input, ReverseLookupTable2 info) {
        this.input = input;
        this.info = info;
    }

    protected BaseContentParser(byte[] data) {
        this(new ParserInput(data), new ReverseLookupTable2());
        this.data = data;
    }

    /** Reads the records into a content group; called by process. */
    public abstract PdfContentNode decode();

    /**
     * Parses the input into content of the given size. With stopOnError the parse ends at
     * the first record that sets the table's error flag.
     */
    public PdfContentNode process(SizeVector size, boolean stopOnError) {
        this.length = size;
        this.stopped = stopOnError;
        PdfContentNode content = decode();
        release();
        return content;
    }

    /** Frees what the parse holds once it has run. */
    public void release() {
        this.length = null;
    }

    public ParserInput getInput() {
        return input;
    }

    /** The bytes the parser was made from, when it was made from bytes. */
    public byte[] getData() {
        return data;
    }

    /** The bytes the parser was made from. */
    public byte[] getContent() {
        return getData();
    }

    public ReverseLookupTable2 getInfo() {
        return info;
    }

    /** The size the content is read into. */
    public SizeVector getLength() {
        return length;
    }

    /** Whether the parse stops at the first error. */
    public boolean isStopped() {
        return stopped;
    }

    /** Where the parse reports what it skips or cannot read. */
    public StreamMetadata getLogger() {
        return info.getDefaultFormat();
    }
}
