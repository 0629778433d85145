package com.spire.pdf.packages;

/**
 * The "vmtx" table of a font: the advance heights and top side bearings of its glyphs, loaded
 * as read from the font's data and written back as they are.
 */
public class VmtxTable extends LazyResource {

    public VmtxTable(FontStream owner, long checksum, long offset, long length) {
        super(owner, checksum, offset, length);
    }
}
