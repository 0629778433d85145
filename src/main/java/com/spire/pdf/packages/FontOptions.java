package com.spire.pdf.packages;

/** The font options group of a settings block; it holds no values of its own yet. */
public class FontOptions {
}
