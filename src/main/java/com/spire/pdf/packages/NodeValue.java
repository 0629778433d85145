package com.spire.pdf.packages;

/**
 * What a glyph's rasterizing parameters (TreeNode.value) draw into: the render target of the
 * glyph run being placed, such as a raster one.
 */
public interface NodeValue {
}
