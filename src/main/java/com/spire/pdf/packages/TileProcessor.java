/*
 * Reads one byte per pixel of each requested area from a source session and clips the area to a
 * fixed region. It then transforms the visible part and emits it to the sink at its absolute
 * position.
 */
package com.spire.pdf.packages;

public class TileProcessor implements PayloadProcessor
{
    private final ColorSpace2 sink;
    private final ColorPalette context;
    private final CodePointArray filter;
    private final int[] offsets;
    private final byte fill;
    private final SessionBase source;
    private final Rectangle region;
    private final boolean flag;
    private final int xOffset;
    private final int yOffset;

    public TileProcessor( SessionBase source, ColorSpace2 sink, Rectangle region )
    {
        this.context = null;
        this.filter = null;
        this.offsets = null;
        this.fill = 0;
        this.xOffset = 0;
        this.yOffset = 0;
        this.flag = false;
        this.region = new Rectangle();
        region.CloneTo( this.region );
        this.source = source;
        this.sink = sink;
    }

    @Override
    public void process( Rectangle area )
    {
        int width = area.getWidth();
        int height = area.getHeight();
        int size = width * height;
        // A maximum area of zero or less turns the limit off. Otherwise an area over the limit
        // throws before any buffer is allocated: 100 by 100 pixels is 10000, which fails against a
        // limit of 8000.
        if ( TileCodec.getMaxArea() > 0 && size > TileCodec.getMaxArea() )
        {
            throw new MemoryExhaustedError();
        }
        else
        {
            Rectangle clipped = Rectangle.intersect(area.Clone(), this.region.Clone()).Clone();
            byte[] data = new byte[size];
            byte[] clipBuffer = null;
            // A separate clip buffer is made only when the clip is non-empty and differs from the
            // area; otherwise transform gets null.
            if ( clipped.getWidth() > 0 && clipped.getHeight() > 0 && !clipped.equals(TypeUtil.copyOf(area)) )
            {
                clipBuffer = new byte[clipped.getWidth() * clipped.getHeight()];
            }

            // The full area is read even when none of it is visible, and a short or incomplete
            // read throws.
            CipherOutput output = this.source.process(data, data.length).Clone();
            int readLength = output.length;
            if (data.length != readLength || !output.complete) {
                throw new PdfLayoutException(GridTraverser.decodeString(""));
            }

            if (clipped.getWidth() > 0 && clipped.getHeight() > 0) {
                // Local coordinates are relative to the area. With the area at (10, 20) and the
                // clip starting at (30, 20), local starts at (20, 0) and is moved back to (30, 20)
                // before emitting.
                Rectangle local = new Rectangle(clipped.getLeft() - area.getLeft(), clipped.getTop() - area.getTop(), clipped.getWidth(), clipped.getHeight());
                byte[] filteredData = TileCodec.transform(data, width, height, clipBuffer, local.Clone(), false);
                local.translatePoint(area.getLocation().Clone());
                this.sink.emit(local.Clone(), filteredData, local.getLocation().Clone(), new IntPoint4(local.getRight(), local.getBottom()));
            }
        }
    }
}
