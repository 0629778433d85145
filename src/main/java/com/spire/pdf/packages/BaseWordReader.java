package com.spire.pdf.packages;

/**
 * Base of the PNG row readers: decode reads the image's rows from the reader context, and
 * each reader turns a row's samples into the ARGB colours of its pixels in convertRow.
 */
public abstract class BaseWordReader {
    protected final ReaderContext context;
    protected final Image image;

    public BaseWordReader(ReaderContext context, Image image) {
        this.context = context;
        this.image = image;
    }

    /** Gives the ARGB colour of each pixel of the row, one an element. */
    public abstract void convertRow(RowIterator row, int[] argb);

    /** Reads every row of the image and sets its pixels. */
    public void decode() {
        int width = context.info.width;
        int[] argb = new int[width];
        for (int y = 0; y < context.info.height; y++) {
            convertRow(context.readRow(y), argb);
            image.setRGB(0, y, width, 1, argb, 0, width);
        }
    }
}
