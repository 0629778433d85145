package com.spire.pdf.packages;

/** The annotations a laid-out page element carries. */
public class AnnotationCollection {
}
