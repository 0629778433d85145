package com.spire.pdf.packages;

import java.util.HashMap;

/**
 * The render settings of the drawing styles, by the ordinal of the drawing
 * context they serve.
 */
public class StyleTable extends HashMap<Integer, RenderSettings> {
}
