package com.spire.pdf.packages;

/**
 * The formatting of a table style (the third kind of style a style definition holds): the table
 * properties it gives, then the paragraph properties, then the character properties. Like the
 * other kinds of style, an older version holds fewer parts, as many as its version says. The
 * character properties are the style's record, as for the paragraph and character styles.
 */
public class ThirdVariant extends PdfNodeEncoder implements VersionAware {
    private short version = 0x0003;
    private ExtensionPayload formatData = new ExtensionPayload();
    private ObjectEntry state = new ObjectEntry();
    private ExtensionPayload header = new ExtensionPayload();

    @Override
    public void setVersion(short version) {
        this.version = version;
    }

    /** The table properties. */
    public ExtensionPayload getFormatData() {
        return formatData;
    }

    /** The paragraph properties. */
    public ObjectEntry getState() {
        return state;
    }

    /** The character properties. */
    public ExtensionPayload getHeader() {
        return header;
    }

    /** The style's record: its character properties. */
    public ExtensionPayload getRecord() {
        return header;
    }

    @Override
    public void writeTo(PdfDataWriter writer) {
        if (this.version > 0x0000) formatData.accept(writer);
        if (this.version > 0x0001) state.accept(writer);
        if (this.version > 0x0002) header.accept(writer);
    }

    @Override
    public void readFrom(InputReader reader) {
        if (this.version > 0x0000) formatData.encode(reader);
        if (this.version > 0x0001) state.encode(reader);
        if (this.version > 0x0002) header.encode(reader);
    }
}
