package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_POLYPOLYGON16 (91): several polygons, outlined with the
 * selected pen and filled with the selected brush. The body holds the bounds, the number of
 * polygons, the number of points in all, the point count of each polygon, then the points,
 * 16-bit coordinates each.
 */
public final class UnsignedRecord extends PatchRecord {
}
