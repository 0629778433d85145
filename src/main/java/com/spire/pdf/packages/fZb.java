package com.spire.pdf.packages;

/**
 * The optional content (layer) context a content renderer makes for the resources of a form
 * it draws.
 */
public class fZb {
}
