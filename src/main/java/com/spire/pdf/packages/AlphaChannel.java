package com.spire.pdf.packages;

/** The alpha of a bitmap surface, as its render settings and pixel converters carry it. */
public class AlphaChannel {
}
