package com.spire.pdf.packages;

import java.util.TreeMap;

/**
 * The advance and spacing of each glyph of a text element, by the index of its character in the
 * element's text, in the order of the text.
 */
public class GlyphPositionMap extends TreeMap<Integer, TransformState> {
}
