package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * Collects the rows a JPEG decoder gives out and writes them, when the image ends, to its stream
 * as a Windows bitmap (BMP): a file header, an info header, a palette for grey or colour-mapped
 * rows, then the rows from the bottom up, each padded to four bytes. Grey and colour-mapped rows
 * are written with 8 bits a pixel, colour rows with 24 (blue, green, red), and rows of four samples
 * with an alpha sample with 32.
 */
public class OutputCollector implements ChannelHandler {

    /** Whether rows of four samples carry alpha as their fourth sample. */
    public boolean hasAlphaColor;

    private final InputSource output;
    private final List<byte[]> rows = new List<byte[]>();
    private ParseContext header;

    public OutputCollector(InputSource output) {
        this.output = output;
    }

    @Override
    public InputSource getState() {
        return output;
    }

    @Override
    public void setListener(ParseContext context) {
        this.header = context;
    }

    /** The image starts: rows gathered before are dropped. */
    @Override
    public void flush() {
        rows.clear();
    }

    @Override
    public void write(byte[] data) {
        rows.addItem(data.clone());
    }

    /** The image ends: the bitmap is written. */
    @Override
    public void reset() {
        int width = header.getLevel();
        int height = rows.size();
        int components = header.getColumns();
        boolean mapped = header.isDirty() && header.getBlocks() != null;
        boolean indexed = mapped || components == 1;
        int bitCount = indexed ? 8 : (components == 4 && hasAlphaColor ? 32 : 24);
        int paletteEntries = indexed ? (mapped ? header.getCount() : 256) : 0;
        int rowBytes = ((width * bitCount / 8) + 3) & ~3;
        int dataOffset = 14 + 40 + paletteEntries * 4;
        int fileSize = dataOffset + rowBytes * height;

        byte[] head = new byte[dataOffset];
        head[0] = 'B';
        head[1] = 'M';
        putInt(head, 2, fileSize);
        putInt(head, 10, dataOffset);
        putInt(head, 14, 40);
        putInt(head, 18, width);
        putInt(head, 22, height);
        head[26] = 1;
        head[28] = (byte) bitCount;
        putInt(head, 34, rowBytes * height);
        putInt(head, 46, paletteEntries);
        for (int i = 0; i < paletteEntries; i++) {
            int at = 54 + i * 4;
            if (mapped) {
                byte[][] map = header.getBlocks();
                byte red = map[0][i];
                head[at] = map.length > 2 ? map[2][i] : red;
                head[at + 1] = map.length > 2 ? map[1][i] : red;
                head[at + 2] = red;
            } else {
                head[at] = head[at + 1] = head[at + 2] = (byte) i;
            }
        }
        output.write(head, 0, head.length);

        byte[] line = new byte[rowBytes];
        for (int y = height - 1; y >= 0; y--) {
            byte[] row = rows.get_Item(y);
            java.util.Arrays.fill(line, (byte) 0);
            for (int x = 0; x < width; x++) {
                int in = x * components;
                if (indexed) {
                    line[x] = row[in];
                } else {
                    int out = x * bitCount / 8;
                    line[out] = row[in + 2];
                    line[out + 1] = row[in + 1];
                    line[out + 2] = row[in];
                    if (bitCount == 32) {
                        line[out + 3] = row[in + 3];
                    }
                }
            }
            output.write(line, 0, rowBytes);
        }
        rows.clear();
    }

    private static void putInt(byte[] buffer, int at, int value) {
        buffer[at] = (byte) value;
        buffer[at + 1] = (byte) (value >> 8);
        buffer[at + 2] = (byte) (value >> 16);
        buffer[at + 3] = (byte) (value >> 24);
    }
}
