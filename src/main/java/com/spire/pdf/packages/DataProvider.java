package com.spire.pdf.packages;

/**
 * One part of a font's data: the source it is read from and the tag that names the part
 * (none for a font that comes in a single stream; the program and the metrics of a Type 1
 * font come as tagged parts).
 */
public class DataProvider {
    private final String tag;
    private final DataSource source;

    public DataProvider(String tag, DataSource source) {
        this.tag = tag;
        this.source = source;
    }

    /** The tag of the part, or null for a lone stream. */
    public String getTag() {
        return this.tag;
    }

    /** The source the part is read from. */
    public DataSource getSource() {
        return this.source;
    }

    /** The source to open a stream of the part over. */
    public DataSource openSource() {
        return this.source;
    }

    /** What the part is, as its tag names it. */
    public Object getValue() {
        return this.tag;
    }

    /** Where the part comes from: the file of a file source, else the kind of source. */
    public String getLabel() {
        if (this.source instanceof TextValue2) {
            return ((TextValue2) this.source).getValue();
        }
        return this.source == null ? null : this.source.getClass().getSimpleName();
    }
}
