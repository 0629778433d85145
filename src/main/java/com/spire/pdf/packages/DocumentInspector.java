package com.spire.pdf.packages;

/** What a metafile document context knows of the page it draws on: its context and the page's size. */
public class DocumentInspector {

    public final DocumentContext3 context;
    public final SizeVector pageSize;

    public DocumentInspector(DocumentContext3 context, SizeVector pageSize) {
        this.context = context;
        this.pageSize = pageSize;
    }
}
