package com.spire.pdf.packages;

/**
 * The type of an element a writer or a renderer handles: the default one, an
 * annotation, a link, or a coloured symbol (drawn in its own colours rather than
 * the current one).
 */
public enum ElementType {
    DEFAULT, Annotation, Link, COLORED
}
