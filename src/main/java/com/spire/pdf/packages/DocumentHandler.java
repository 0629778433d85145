package com.spire.pdf.packages;

/** Receives the stream events a document sends out ({@code PdfDocumentBase.notifyEvent}). */
public interface DocumentHandler {

    void dispatch(Object sender, PdfStreamListener event);
}
