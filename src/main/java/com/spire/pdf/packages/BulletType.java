package com.spire.pdf.packages;

/**
 * The kinds of list bullets: text, an image, or a template that draws it.
 */
public enum BulletType {
    TEXT, IMAGE, TEMPLATE
}
