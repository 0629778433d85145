package com.spire.pdf.packages;

/**
 * Parses a segment whose decoded bitmap is split into equally sized cells.
 */
public class TableParser2 extends Command2 {
    private Bitmap2[] cells;
    private int segmentCount;
    private int columnCount;
    private int cellWidth;
    private int rowHeight;
    private NameIndex nameIndex = new NameIndex();
    private ByteOrderUtil codeTable = new ByteOrderUtil();

    /**
     * Creates a parser with the specified owner.
     */
    public TableParser2(Owner owner) {
        super(owner);
    }

    /**
     * Reads the header flags.
     */
    private void readHeader() {
        short b1 = decoder.readByte();
        nameIndex.setFlags(b1);
    }

    /**
     * Returns the cells produced by the last {@link #parseTable()} call.
     *
     * @return an array of {@link Bitmap2} cell slices
     */
    public Bitmap2[] getCells() { return cells; }

    /**
     * Returns the number of cell slices produced by the last {@link #parseTable()} call.
     *
     * @return the number of bitmap columns in the decoded segment
     */
    public int getColumnCount() { return columnCount; }

    /**
     * The segment is decoded into one bitmap and viewed as columnCount
     * fixed-size cells, each cellWidth x rowHeight.
     */
    @Override
    public void parseTable() {
        readHeader();

        cellWidth = decoder.readByte();
        rowHeight = decoder.readByte();

        short[] sbbuf = new short[4];
        decoder.readBytes(sbbuf);
        segmentCount = codeTable.toInt32(sbbuf);
        long bitmapWidth = ((long) segmentCount + 1) * cellWidth;
        if (segmentCount < 0 || cellWidth < 0 || rowHeight < 0
                || bitmapWidth > Integer.MAX_VALUE
                || bitmapWidth * rowHeight > Integer.MAX_VALUE) {
            throw new IllegalStateException("Invalid segment dimensions");
        }
        boolean usingDefault = nameIndex.getFlag("") == 1;
        int template = nameIndex.getFlag("HD_TEMPLATE");
        if (!usingDefault) {
            reader.configure(template, null);
            reader.reset();
        }

        short[] dx = new short[4];
        short[] dy = new short[4];
        dx[0] = (short) -cellWidth;
        dy[0] = (short) 0;
        dx[1] = (short) -3;
        dy[1] = (short) -1;
        dx[2] = (short) 2;
        dy[2] = (short) -2;
        dx[3] = (short) -2;
        dy[3] = (short) -2;

        columnCount = segmentCount + 1;

        Bitmap2 bitmap = new Bitmap2(columnCount * cellWidth, rowHeight,
            reader, compressed, nestingDepth);
        bitmap.fill(0);

        bitmap.decodeRegion(usingDefault, template, false, false, null, dx, dy,
            instruction.getTrailerValue() - 7);

        Bitmap2[] cells = new Bitmap2[columnCount];
        int cellLeft = 0;
        int i = 0;
        while (i < columnCount) {
            cells[i] = bitmap.crop(cellLeft, 0, cellWidth, rowHeight);
            cellLeft += cellWidth;
            i++;
        }
        this.cells = cells;
    }

}
