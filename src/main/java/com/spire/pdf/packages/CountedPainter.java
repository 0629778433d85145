/*
 * Built once per region, decodeInto then fills one pixel buffer strip by strip: the decoder finds
 * the strip holding the next unfilled row and yields its bytes, a StreamSink from the source turns
 * them into pixels, the rest of that strip takes the fill colour, and the finished buffer goes to
 * the sink.
 */
package com.spire.pdf.packages;

/**
 * Paints a region of a TIFF image whose strips are not compressed: the bytes of each strip that
 * holds rows of the region are read as they stand and turned into the region's ARGB pixels. Rows
 * a strip lacks bytes for take the image's fill colour.
 */
public class CountedPainter implements PayloadProcessor {

    private final CountedBuffer source;
    private final RowSink sink;
    private final Rectangle clip = new Rectangle();
    private final Decoder decoder;
    private final int rowBytes;
    private final int rowsPerStrip;
    private final int height;

    public CountedPainter(CountedBuffer source, PrimitiveStream stream, RowSink sink, Rectangle region) {
        region.copyTo(this.clip);
        this.source = source;
        this.sink = sink;
        TiffDirectory info = source.getImageInfo();
        this.height = source.getOffsetY();
        this.rowsPerStrip = source.getLength();
        // Bits per row are rounded up to whole bytes: 1 bit per pixel over 10 pixels gives (10 +
        // 7) / 8 = 2 bytes.
        this.rowBytes = (info.getBitsPerPixel() * source.getOffsetX() + 7) / 8;
        this.decoder = new Decoder(stream.getStream(), info, this.height, info.getStripByteCounts().length, this.rowsPerStrip);
    }

    @Override
    public void decodeInto(Rectangle origin) {
        int pixelCount = origin.getWidth() * origin.getHeight();
        int[] pixels = ArrayUtils3.newIntArray(pixelCount);
        int[][] lookup = ImageDecoderFactory.buildLookupTable(source.getImageInfo());
        ColorPair colors = CountedBuffer.getOwner(source);
        int fillColor = colors != null ? colors.getSecondary() : 0;
        int index = 0;
        while (index < pixelCount) {
            int row = index / origin.getWidth() + origin.getTop();
            if (row >= height) {
                break;
            }
            int startRow = decoder.getStartRow(row);
            StreamSink rows = source.createDecoder(source.getImageInfo(), lookup, clip.Clone());
            rows.setStartRow(startRow);
            // The last strip may be short: with height 100, 16 rows per strip and start row 96,
            // only 4 rows of bytes are asked for.
            int stripBytes = Math.min(height - startRow, rowsPerStrip) * rowBytes;
            byte[] buffer = new byte[stripBytes];
            int n = 0;
            int b;
            // Stops early when the stream ends, so n can be less than stripBytes.
            while (n < stripBytes && (b = decoder.read()) >= 0) {
                buffer[n++] = (byte) b;
            }
            int[] offset = { index };
            rows.decodeSegment(buffer, n, pixels, offset);
            rows.fill(pixels, offset);
            int stripEnd = Math.min(pixelCount, (decoder.getRowOffset(row) - origin.getTop()) * origin.getWidth());
            // Keeps index from moving back before pixels already written.
            index = Math.max(offset[0], index);
            while (index < stripEnd) {
                pixels[index++] = fillColor;
            }
        }
        // Rows at or past the image height, left by the break above, are set to 0.
        while (index < pixelCount) {
            pixels[index++] = 0;
        }
        sink.write(origin.Clone(), pixels, origin.getLocation().Clone(), new IntPoint4(origin.getRight(), origin.getBottom()));
    }
}
