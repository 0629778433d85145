package com.spire.pdf.packages;

/**
 * A canvas that takes text as spans: the content processor keeps the spans of text it draws
 * for a canvas of this kind.
 */
public interface TextCanvas {
}
