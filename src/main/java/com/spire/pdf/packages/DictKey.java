package com.spire.pdf.packages;

/**
 * The attributes that the HTML output of a page gives its pending elements: the kind of element,
 * its place and size, and the font and alignment of its text.
 */
public enum DictKey {
    Type,
    Left,
    Top,
    Width,
    Height,
    BoxHeight,
    Style,
    VerticalAlign,
    FontFamily,
    FontSize,
    FontColor,
    FontWeight,
    FontStyle
}
