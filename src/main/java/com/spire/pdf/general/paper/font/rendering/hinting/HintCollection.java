package com.spire.pdf.general.paper.font.rendering.hinting;

import java.util.ArrayList;

/**
 * The segments of a piecewise mapping, in the order they were added.
 */
public class HintCollection extends ArrayList<Object> {
}
