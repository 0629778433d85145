/*
 * Builds readers and writers for an AsymmetricKey by wrapping the key with
 * ObjectWrapper.wrapObject and delegating to the base factory; the no-argument constructor
 * supplies a CompressedStreamWriter made with null.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class PdfStreamFactory extends BaseStreamFactory {
    public PdfStreamFactory() {
        super(new CompressedStreamWriter(null));
    }

    public PdfStreamFactory(AttachmentContext attachmentContext) {
        super(attachmentContext);
    }

    public OctetStringValue createReader(AsymmetricKey key) throws IOException {
        return super.buildReader(ObjectWrapper.wrapObject(key));
    }

    public PdfWriter createWriter(AsymmetricKey key) throws IOException {
        return super.buildWriter(ObjectWrapper.wrapObject(key));
    }
}
