package com.spire.pdf.packages;

/**
 * A sink that gathers the pixels a surface hands on for an area into one array, row after
 * row, each block of pixels at its place in the area.
 */
public class PixelCollector implements RowSink {

    private final Rectangle area;
    private final int[] pixels;

    public PixelCollector(Rectangle area) {
        this.area = area;
        this.pixels = new int[area.getWidth() * area.getHeight()];
    }

    @Override
    public void writeRow(Rectangle bounds, int[] line, IntPoint4 first, IntPoint4 last) {
        int i = 0;
        for (int y = 0; y < bounds.getHeight(); y++) {
            int row = bounds.getY() + y - area.getY();
            for (int x = 0; x < bounds.getWidth(); x++, i++) {
                int column = bounds.getX() + x - area.getX();
                if (row >= 0 && row < area.getHeight() && column >= 0 && column < area.getWidth()) {
                    pixels[row * area.getWidth() + column] = line[i];
                }
            }
        }
    }

    /** The pixels gathered, row after row. */
    public int[] toArray() {
        return pixels;
    }
}
