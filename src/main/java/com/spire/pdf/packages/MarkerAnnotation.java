package com.spire.pdf.packages;

// Marks a class of the library's errors; nothing reads the mark at run time.
public @interface MarkerAnnotation {
}
