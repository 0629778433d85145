package com.spire.pdf.packages;

/** An annotation among a page's content, as the element visitors meet it. */
public class AnnotationItem {
}
