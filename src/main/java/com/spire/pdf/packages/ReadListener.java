package com.spire.pdf.packages;

/**
 * Told of what a document reader meets as it reads: the document, its pages and
 * links; each answer says whether the reader is to go on.
 */
public interface ReadListener {
    boolean readsThumbnails();

    boolean setDocument(PdfStringFormat2 document);

    boolean shouldContinue();

    boolean addLink(CodecState link);

    boolean addPage(CrossReferenceSection page);
}
