package com.spire.pdf.packages;

/**
 * The document that a content or charstring program run by an {@link AbstractContentProcessor}
 * belongs to; a processor made without one starts with an empty document.
 */
public class ProcessorDocument {
}
