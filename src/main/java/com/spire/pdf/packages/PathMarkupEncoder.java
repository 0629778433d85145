package com.spire.pdf.packages;

/** The path markup writer under the name the appearance writer uses for its older form. */
public class PathMarkupEncoder extends PathTextExtractor {
}
