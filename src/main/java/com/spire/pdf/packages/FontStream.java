package com.spire.pdf.packages;

/**
 * The font file that a TrueType font's tables are read from: its data and the builder that
 * holds the tables read from it. A font made in memory has no data of its own; where it is
 * given a font file, its tables read from that file.
 */
public class FontStream {
    private final DataSource stream;
    private final TableDirectoryBuilder source;
    private FontStream fontFile;

    public FontStream(DataSource stream, TableDirectoryBuilder source) {
        this.stream = stream;
        this.source = source;
    }

    /** The builder that holds the tables of the font. */
    public TableDirectoryBuilder getSource() {
        return this.source;
    }

    /** The data of the font file. */
    public DataSource getStream() {
        return this.stream;
    }

    /** The font file the tables are read from: the one given, else this one. */
    public FontStream getContainer() {
        return this.fontFile != null ? this.fontFile : this;
    }

    public FontStream getFontFile() {
        return this.fontFile;
    }

    public void setFontFile(FontStream fontFile) {
        this.fontFile = fontFile;
    }
}
