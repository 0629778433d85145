package com.spire.pdf.packages;

/**
 * The region-of-interest maximum shift of each tile-component of a JPEG 2000 image (the RGN
 * marker segment's SPrgn, ISO/IEC 15444-1 A.6.3), kept as the other coding specifications are:
 * a default, a value by tile or component, and by tile-component. Split from BitWriter, which packs
 * bits.
 */
public class RoiShiftSpec extends BaseArray {

    public RoiShiftSpec(int tiles, int components, byte type) {
        super(tiles, components, type);
    }
}
