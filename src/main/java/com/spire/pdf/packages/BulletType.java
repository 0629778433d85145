package com.spire.pdf.packages;

/**
 * The kinds of list bullets: text, an image, a template that draws it, or one of the marker
 * glyphs (a dash, a disc, a circle, a square).
 */
public enum BulletType {
    TEXT, IMAGE, TEMPLATE, DASH, DISC, CIRCLE, SQUARE
}
