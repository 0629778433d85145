/*
 * Wraps a catalog settings object so callers can read its title, author and metadata and copy its
 * bytes to an attachment's output stream. When the source is null, every getter returns null and
 * writeTo does nothing.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * 文档编目。
 */
public class DocumentSource2 {
    private final ConnectionSettings source;

    public DocumentSource2(ConnectionSettings catalog) {
        this.source = catalog;
    }

    private String toStringOrNull(Asn1Encodable2 encodable) {
        // Turns a missing field into null instead of calling toString on it.
        return encodable != null ? encodable.toString() : null;
    }

    /**
     * 获取文档标题。
     */
    public String getTitle() {
        return source != null ? toStringOrNull(source.getTitle()) : null;
    }

    /**
     * 写入输出流。
     */
    public void writeTo(AttachmentContext context) throws StreamException {
        // Writes only when a source exists and reports itself available. An IOException from the
        // stream is rethrown as StreamException, with the original message appended and the
        // original exception kept as the cause.
        if (this.source != null && this.source.isAvailable()) {
            try {
                context.getOutputStream().write(source.getBytes(""));
            } catch (IOException cause) {
                throw new StreamException(StreamStrings.decode("") + cause.getMessage(), cause);
            }
        }
    }

    /**
     * 获取文档作者。
     */
    public String getAuthor() {
        return source != null ? toStringOrNull(source.getAuthor()) : null;
    }

    /**
     * 获取文档编目的数据。
     */
    public CertificateInfo4 getMetadata() {
        return source != null ? source.getMetadata() : null;
    }
}
