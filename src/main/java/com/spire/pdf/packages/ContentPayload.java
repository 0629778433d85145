package com.spire.pdf.packages;

/**
 * The content a CMS signed-data structure is made over: its content type and its bytes.
 */
public class ContentPayload {
    private final ObjectIdentifier2 contentType;
    private final byte[] content;

    public ContentPayload(ObjectIdentifier2 contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content;
    }

    public ObjectIdentifier2 getContentType() {
        return this.contentType;
    }

    public byte[] getContent() {
        return this.content;
    }
}
