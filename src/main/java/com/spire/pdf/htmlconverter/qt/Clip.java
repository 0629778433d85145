package com.spire.pdf.htmlconverter.qt;

/** Which sides of a page the HTML converter trims to its content: the width, or both width and height. */
public enum Clip {
    Width,
    Both
}
