/*
 * Renders palette-indexed pixels as RGB for a requested region. The region is clipped to the image
 * box, each pixel byte selects a palette entry, and the packed block goes to the row sink along
 * with its top-left and bottom-right corners.
 */
package com.spire.pdf.packages;

public class IndexedImageRenderer implements PayloadProcessor
{
    private final RowSink sink;
    private final byte[] pixels;
    private final int[] palette;
    private Rectangle clipBox = new Rectangle();

    public IndexedImageRenderer(byte[] pixels, Rectangle clipBox, int[] palette, RowSink sink) {
        this.palette = palette;
        this.pixels = pixels;
        clipBox.CloneTo(this.clipBox);
        this.sink = sink;
    }

    @Override
    public void process(Rectangle region) {
        Rectangle r = Rectangle.intersect(clipBox.Clone(), region.Clone()).Clone();
        if (!r.isEmpty()) {
            int[] rgb = new int[r.getWidth() * r.getHeight()];

            int y = r.getTop();
            int outIndex = 0;
            int maskIndex = 0;
            while (y < r.getBottom()) {
                // Source rows lie clipBox.getWidth() bytes apart, counted from the box top: with a
                // top of 10 and a width of 100, row 12 starts at byte 200. Output rows lie
                // r.getWidth() apart.
                maskIndex = (y - clipBox.getTop()) * clipBox.getWidth();
                outIndex = (y - r.getTop()) * r.getWidth();

                int x = 0;
                while (x < r.getWidth()) {
                    rgb[outIndex++] = palette[TypeUtil.toInt(pixels[(maskIndex++)], 6)];
                    x++;
                }

                y++;
            }

            sink.writePixels(r.Clone(), rgb, r.getLocation().Clone(), new IntPoint4(r.getRight(), r.getBottom()));
        }
    }
}
