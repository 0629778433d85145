package com.spire.pdf.packages;

/**
 * The handler a document node hands its form to.
 */
public class FormHandler {
}
