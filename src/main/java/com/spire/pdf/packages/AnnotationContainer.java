package com.spire.pdf.packages;

/** What an annotation type wraps. */
public class AnnotationContainer {
}
