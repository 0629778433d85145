package com.spire.pdf.packages;

/**
 * The header of a document being written (PDF 7.5.2): the line that states the version, then a
 * comment of four bytes above 127, which tells file tools the document holds binary data. The
 * writer writes it first, before any object.
 */
public class ImageStore {

    private String version = "1.4";

    public void writeTo(ArrayWriter writer) {
        writer.writeLine("%PDF-" + version);
        writer.writeLine("%\u00e2\u00e3\u00cf\u00d3");
    }
}
