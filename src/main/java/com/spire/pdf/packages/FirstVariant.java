package com.spire.pdf.packages;

/**
 * The formatting of a paragraph style (the first kind of style a style definition holds): the
 * paragraph properties it gives, then the character properties. Like the other kinds of style,
 * a version before the second holds fewer parts: version 1 the paragraph properties alone.
 * The character properties are the style's record, as for the character and table styles.
 */
public class FirstVariant extends PdfNodeEncoder implements VersionAware {
    private short version = 0x0002;
    private ObjectEntry state = new ObjectEntry();
    private ExtensionPayload header = new ExtensionPayload();

    @Override
    public void setVersion(short version) {
        this.version = version;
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
        if (this.version > 0x0000) state.accept(writer);
        if (this.version > 0x0001) header.accept(writer);
    }

    @Override
    public void readFrom(InputReader reader) {
        if (this.version > 0x0000) state.encode(reader);
        if (this.version > 0x0001) header.encode(reader);
    }
}
