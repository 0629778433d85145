/*
 * Turns a row of palette indices into packed ARGB ints. Each index is looked up in the resource
 * palette, and the alpha comes from the optional alpha table when the resources have indexed data.
 */
package com.spire.pdf.packages;

public class IndexedColorModel extends BaseWordReader
{
    /**
     * Set once in the constructor. alphaValues is read only when this is true.
     */
    private boolean hasAlphaTable;
    private int[] alphaValues;
    
    public IndexedColorModel(final ReaderContext context, final Image image) {
        super(context, image);
        this.hasAlphaTable = (context.getResources().getIndexedData() != null);
        if (this.hasAlphaTable) {
            this.alphaValues = context.getResources().getIndexedData().getAlphaValues();
        }
    }
    
    /**
     * Fills every element of rgbComponents from the same position in the row. An index at or past
     * the palette size gives black. For example, rgb (255, 128, 0) with alpha 200 packs to
     * 0xC8FF8000.
     */
    @Override
    public void convertRow(RowIterator rowData, final int[] rgbComponents) {
        if (!rowData.converted) {
            rowData = rowData.toConverted();
        }
        final boolean storeAsBytes = rowData.kind == StorageKind.BYTE;
        final PaletteChunk palette = context.getResources().getPalette();
        final int[] rgb = new int[3];
        int i = 0;
        int index = 0;
        while (i < rgbComponents.length) {
            int colorIndex;
            if (storeAsBytes) {
                // The mask reads the byte as 0 to 255 instead of a negative number.
                colorIndex = (rowData.bytes[index] & 0xFF);
            }
            else {
                colorIndex = rowData.ints[index];
            }
            if (colorIndex >= palette.getSize()) {
                rgb[2] = (rgb[1] = (rgb[0] = 0));
            }
            else {
                palette.getRgb(colorIndex, rgb);
            }
            rgbComponents[index] = (rgb[0] << 16 | rgb[1] << 8 | rgb[2]);
            if (this.hasAlphaTable) {
                // An index past the end of the alpha table gets alpha 255. Without a table, every
                // pixel gets alpha 255.
                final int alpha = (colorIndex < this.alphaValues.length) ? this.alphaValues[colorIndex] : 255;
                rgbComponents[index] |= alpha << 24;
            }
            else {
                rgbComponents[index] |= 0xFF000000;
            }
            ++i;
            ++index;
        }
    }
}
