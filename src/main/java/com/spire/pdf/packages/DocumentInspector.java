package com.spire.pdf.packages;

/** What a metafile document context knows of the page it draws on: the page's size. */
public class DocumentInspector {

    public final SizeVector pageSize;

    public DocumentInspector(DocumentContext3 context, SizeVector pageSize) {
        this.pageSize = pageSize;
    }
}
