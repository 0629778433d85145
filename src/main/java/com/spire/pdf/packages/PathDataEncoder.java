package com.spire.pdf.packages;

/** The path markup writer under the name the shape writer uses for geometry data. */
public class PathDataEncoder extends PathTextExtractor {
}
