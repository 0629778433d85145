/*
 * Declares a sink with setters for position, data, chars, handler, scale, title, size and
 * document, plus reads for its length, offset and document. No behaviour is defined here.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfDocumentBase;

public interface PdfSink {
    void setPosition(long position);

    void setData(byte[] data);

    void setChars(char[] chars);

    long getLength();

    void setHandler(PdfObject3 handler);

    void setScale(float scale);

    PdfDocumentBase getDocument();

    void setDocument(PdfDocumentBase document);

    void setTitle(String title);

    void setSize(long size);

    long getOffset();
}
