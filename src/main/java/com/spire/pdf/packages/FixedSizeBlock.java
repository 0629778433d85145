/*
 * A cmap subtable carrying two extra ids that getRecords passes, together with the inherited char
 * map and format, to a single CmapFormatReader; isUnicode is true only for the pair (3, 0).
 */
package com.spire.pdf.packages;

public class FixedSizeBlock extends CmapSubtable {
    private int rows;
    private int cols;

    public FixedSizeBlock(CmapRangeMap rowCount, int colCount, int rowCount2, int colCount2) {
        super(rowCount, colCount);
        this.rows = rowCount2;
        this.cols = colCount2;
    }

    @Override
    public EncodableBlock[] getRecords() {
        return new EncodableBlock[]{new CmapFormatReader(this.rows, this.cols, this.charMap, this.format)};
    }

    @Override
    public boolean isUnicode() {
        return this.rows == 3 && this.cols == 0;
    }
}
