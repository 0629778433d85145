/*
 * Serializes a header and a body, gated by a version number: version 1 or more includes the header
 * and version 2 or more also includes the body.
 */
package com.spire.pdf.packages;

public class VersionedRecord extends PdfNodeEncoder implements VersionAware {
    private ExtensionPayload header;
    private RecordBody body;
    private short version;

    public VersionedRecord() {
        // Defaults to 2, so both parts are handled unless setVersion lowers it.
        this.version = 0x0002;
        this.header = new ExtensionPayload();
        this.body = new RecordBody();
    }

    public void setHeader(ExtensionPayload header) {
        this.header = header;

    }

    @Override
    public void setVersion(short version) {
        this.version = version;

    }

    @Override
    public void writeTo(PdfDataWriter writer) {
        // Versions 0 or below write nothing; readFrom uses the same thresholds so reading matches
        // writing.
        if (this.version > 0x0000) header.accept(writer);
        if (this.version > 0x0001) body.accept(writer);
    }

    public ExtensionPayload getHeader() {
        return header;
    }

    /** The style's record: its character properties. */
    public ExtensionPayload getRecord() {
        return header;
    }

    @Override
    public void readFrom(InputReader xdReader) {
        // Reading must use the version set before the call, as no version is read from the stream.
        if (this.version > 0x0000) {
            header.encode(xdReader);
        }

        if (this.version > 0x0001) {
            body.encode(xdReader);
        }
    }
}
