package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * The automatic fields drawn on a canvas, each where and at what scale it was drawn, so that
 * they can be drawn again with their current values.
 */
public class PlacementList extends ArrayList<FieldPlacement> {
}
